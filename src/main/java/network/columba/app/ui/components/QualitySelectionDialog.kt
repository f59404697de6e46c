package network.columba.app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import network.columba.app.R
import network.columba.app.data.model.ImageCompressionPreset
import network.columba.app.service.ConversationLinkManager.LinkState
import network.columba.app.ui.model.CodecProfile

/** One choice of a [QualitySelectionDialog]: the value picked, its label and description. */
data class QualityOption<T>(
    val value: T,
    val label: String,
    val description: String,
    val isExperimental: Boolean = false,
)

/** A codec profile option. */
fun QualityOption(
    profile: CodecProfile,
    label: String,
    description: String,
    isExperimental: Boolean,
): QualityOption<CodecProfile> = QualityOption<CodecProfile>(profile, label, description, isExperimental)

/** An image compression preset option. */
fun QualityOption(
    preset: ImageCompressionPreset,
    displayName: String,
    description: String,
): QualityOption<ImageCompressionPreset> = QualityOption(preset, displayName, description, false)

/** Codec profile form: picks a profile, with an optional subtitle and a probing indicator. */
@Composable
fun QualitySelectionDialog(
    title: String,
    subtitle: String?,
    options: List<QualityOption<CodecProfile>>,
    initialProfile: CodecProfile,
    recommendedProfile: CodecProfile,
    linkState: LinkState?,
    isProbing: Boolean,
    confirmButtonText: String,
    onProfileSelected: (CodecProfile) -> Unit,
    onDismiss: () -> Unit,
) {
    QualitySelectionDialogContent(title, subtitle, options, initialProfile, recommendedProfile, emptyMap(), isProbing, confirmButtonText, onProfileSelected, onDismiss)
}

/** Image preset form: picks a preset, showing each preset's estimated transfer time. */
@Composable
fun QualitySelectionDialog(
    title: String,
    options: List<QualityOption<ImageCompressionPreset>>,
    selectedPreset: ImageCompressionPreset,
    recommendedPreset: ImageCompressionPreset,
    linkState: LinkState,
    transferTimeEstimates: Map<ImageCompressionPreset, String?>,
    confirmText: String,
    onSelect: (ImageCompressionPreset) -> Unit,
    onDismiss: () -> Unit,
) {
    QualitySelectionDialogContent(title, null, options, selectedPreset, recommendedPreset, transferTimeEstimates, false, confirmText, onSelect, onDismiss)
}

@Composable
private fun <T> QualitySelectionDialogContent(
    title: String,
    subtitle: String?,
    options: List<QualityOption<T>>,
    initial: T,
    recommended: T,
    estimates: Map<T, String?>,
    isProbing: Boolean,
    confirmText: String,
    onSelect: (T) -> Unit,
    onDismiss: () -> Unit,
) {
    var selected by remember(initial) { mutableStateOf(initial) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                subtitle?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
                if (isProbing) LinearProgressIndicator(Modifier.fillMaxWidth().padding(vertical = 8.dp))
                options.forEach { option ->
                    Row(
                        Modifier.fillMaxWidth().clickable { selected = option.value }.padding(vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(selected = selected == option.value, onClick = { selected = option.value })
                        Column(Modifier.padding(start = 8.dp)) {
                            Text(option.label, style = MaterialTheme.typography.titleSmall)
                            Text(option.description, style = MaterialTheme.typography.bodySmall)
                            estimates[option.value]?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                            if (option.value == recommended) {
                                Text(stringResource(R.string.quality_recommended), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelSmall)
                            }
                            if (option.isExperimental) {
                                Text(stringResource(R.string.call_profile_experimental), color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.labelSmall)
                            }
                        }
                    }
                }
            }
        },
        confirmButton = { TextButton(onClick = { onSelect(selected) }) { Text(confirmText) } },
        dismissButton = { TextButton(onClick = onDismiss, content = ComposableSingletonsQualitySelectionDialog.cancelButtonContent) },
    )
}
