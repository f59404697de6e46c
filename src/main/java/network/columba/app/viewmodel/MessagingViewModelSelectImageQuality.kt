package network.columba.app.viewmodel

import network.columba.app.data.model.ImageCompressionPreset
import network.columba.app.util.ImageUtils

/**
 * Compresses the image at the state's URI with the chosen preset.
 */
internal fun compressSelectedImage(
    state: QualitySelectionState,
    preset: ImageCompressionPreset,
): ImageUtils.CompressionResult =
    ImageUtils.compressImageWithPreset(
        state.context,
        state.imageUri,
        preset,
    )
