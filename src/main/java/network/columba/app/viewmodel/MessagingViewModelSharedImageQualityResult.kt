package network.columba.app.viewmodel

import android.net.Uri
import network.columba.app.data.model.ImageCompressionPreset
import network.columba.app.util.ImageUtils

/**
 * Compress an image with a specific preset for shared content flow.
 *
 * @param state The quality selection state
 * @param uri The URI of the image
 * @param preset The compression preset
 * @return The compression result, or null if failed
 */
fun compressSharedImageWithPreset(
    state: QualitySelectionState,
    uri: Uri,
    preset: ImageCompressionPreset,
): ImageUtils.CompressionResult? =
    ImageUtils.compressImageWithPreset(state.context, uri, preset)
