package network.columba.app.viewmodel

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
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

/**
 * User has selected a quality preset.
 * Compresses the image with the selected preset and stages it for sending.
 *
 * @param preset The selected compression preset
 * @param state The quality selection state holding the image to compress
 */
suspend fun MessagingViewModel.compressWithSelectedQuality(
    preset: ImageCompressionPreset,
    state: QualitySelectionState,
) {
    _isProcessingImage.value = true

    try {
        Log.d("MessagingViewModel", "User selected quality: ${preset.name}")

        // Compress the image with the selected preset
        val result =
            withContext(Dispatchers.IO) {
                // Compression runs on the IO dispatcher, off the caller's context.
                compressSelectedImage(state, preset)
            }

        if (result != null) {
            Log.d("MessagingViewModel", "Image compressed to ${result.compressedImage.data.size} bytes")
            // Stage the compressed image
            selectImage(result.compressedImage.data, result.compressedImage.format)
        } else {
            // A null result stages nothing and is only logged; the caller sees no failure.
            Log.e("MessagingViewModel", "Failed to compress image")
        }
    } catch (e: Exception) {
        Log.e("MessagingViewModel", "Error compressing image with selected quality", e)
        _fileAttachmentError.emit(UiMessage.Text(network.columba.app.R.string.messaging_attach_failed, listOf(e.message.orEmpty())))
    } finally {
        // Runs on success, null result and thrown exception alike, so the processing flag never
        // stays set.
        _isProcessingImage.value = false
    }
}
