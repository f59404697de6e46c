/*
 * Builds the image-quality picker shown before sending one or more images. It turns a fixed preset
 * list into labelled options, picks the confirm label from the image count, and marks estimates as
 * per image for batches. It then hands everything to QualitySelectionDialog with the recommended
 * preset preselected.
 */
package network.columba.app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import network.columba.app.R
import network.columba.app.data.model.ImageCompressionPreset
import network.columba.app.service.ConversationLinkManager.LinkState

/**
 * Dialog for selecting image quality before sending.
 *
 * Shows recommended quality based on current link state,
 * with estimated transfer times and manual selection options.
 */
@Composable
fun ImageQualitySelectionDialog(
    recommendedPreset: ImageCompressionPreset,
    linkState: LinkState,
    transferTimeEstimates: Map<ImageCompressionPreset, String>,
    onSelect: (ImageCompressionPreset) -> Unit,
    onDismiss: () -> Unit,
    imageCount: Int = 1,
) {
    // This order sets the order in which options are offered, from LOW up to ORIGINAL.
    val presets = listOf(
        ImageCompressionPreset.LOW,
        ImageCompressionPreset.MEDIUM,
        ImageCompressionPreset.HIGH,
        ImageCompressionPreset.ORIGINAL,
    )

    // Labels come from each preset's string resources, so they follow the device locale.
    val options = presets.map { preset ->
        QualityOption(
            preset = preset,
            displayName = stringResource(preset.displayNameRes),
            description = stringResource(preset.descriptionRes),
        )
    }

    // Single and batch sends both use the quality-selection title.
    val title = stringResource(R.string.image_quality_choose_title)

    val confirmText =
        if (imageCount > 1) {
            // imageCount is passed twice, once to pick the plural form and once as the format
            // argument, so 3 fills the plural text with 3.
            pluralStringResource(R.plurals.image_quality_send_images, imageCount, imageCount)
        } else {
            stringResource(R.string.image_quality_send)
        }

    // For batch sends, indicate that estimates are per image
    val displayEstimates =
        if (imageCount > 1) {
            transferTimeEstimates.mapValues { (_, value) ->
                value?.let { stringResource(R.string.image_quality_each_suffix, it) }
            }
        } else {
            // A count of 1 or less, including zero, leaves the estimates unchanged.
            transferTimeEstimates
        }

    // The recommended preset is also the initial selection, so confirming without a change sends
    // it.
    QualitySelectionDialog(
        title = title,
        options = options,
        selectedPreset = recommendedPreset,
        recommendedPreset = recommendedPreset,
        linkState = linkState,
        transferTimeEstimates = displayEstimates,
        confirmText = confirmText,
        onSelect = onSelect,
        onDismiss = onDismiss,
    )
}
