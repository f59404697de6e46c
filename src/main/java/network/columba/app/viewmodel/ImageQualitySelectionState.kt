package network.columba.app.viewmodel

import android.content.Context
import android.net.Uri
import network.columba.app.data.model.ImageCompressionPreset

/**
 * State holder for pending image selection before quality selection.
 *
 * @property imageUri URI of the selected image
 * @property context Context associated with the selected image
 * @property recommendedPreset Recommended compression preset
 * @property transferTimeEstimates Estimated transfer time per preset over the current link
 */
data class ImageQualitySelectionState(
    val imageUri: Uri,
    val context: Context,
    val recommendedPreset: ImageCompressionPreset,
    val transferTimeEstimates: Map<ImageCompressionPreset, String> = emptyMap(),
)

typealias QualitySelectionState = ImageQualitySelectionState
