package network.columba.app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import network.columba.app.R
import network.columba.app.service.ConversationLinkManager
import network.columba.app.ui.model.CodecProfile

/**
 * Adapter that shows the [CodecProfile] voice profiles via [QualitySelectionDialog].
 *
 * Labels and descriptions are provided by [CodecProfile.labelRes] / [CodecProfile.descriptionRes]
 * so they can be translated like any other Compose UI string. The optional overrides let a
 * caller substitute a tailored title/subtitle when needed.
 */
@Suppress("LongParameterList")
@Composable
fun CodecSelectionDialog(
    title: String? = null,
    subtitle: String? = null,
    profiles: List<CodecProfile> = CodecProfile.entries,
    initialProfile: CodecProfile? = null,
    recommendedProfile: CodecProfile = CodecProfile.DEFAULT,
    linkState: ConversationLinkManager.LinkState? = null,
    isProbing: Boolean = false,
    confirmButtonText: String? = null,
    onDismiss: () -> Unit,
    onProfileSelected: (CodecProfile) -> Unit,
) {
    // Each null override falls back to the translated default string.
    val resolvedTitle = title ?: stringResource(R.string.codec_selection_title)
    val resolvedSubtitle = subtitle ?: stringResource(R.string.codec_selection_subtitle)
    val resolvedConfirmText = confirmButtonText ?: stringResource(R.string.codec_selection_confirm)
    // stringResource is composable, and map is inline, so it may be called once per profile here.
    val options = profiles.map { profile ->
        QualityOption(
            profile = profile,
            label = stringResource(profile.labelRes),
            description = stringResource(profile.descriptionRes),
            isExperimental = profile.isExperimental,
        )
    }
    // The caller's initial profile is preferred, then the recommended one, then the first listed.
    // A preferred profile missing from [profiles] is skipped. An empty [profiles] list throws
    // here, so callers must pass at least one.
    val selected = (initialProfile ?: recommendedProfile)
        .takeIf { it in profiles }
        ?: profiles.first()

    QualitySelectionDialog(
        title = resolvedTitle,
        subtitle = resolvedSubtitle,
        options = options,
        initialProfile = selected,
        recommendedProfile = recommendedProfile,
        linkState = linkState,
        isProbing = isProbing,
        confirmButtonText = resolvedConfirmText,
        onProfileSelected = onProfileSelected,
        onDismiss = onDismiss,
    )
}
