/*
 * Generates a QR bitmap from a string off the main thread and reports progress through three
 * Compose states: a loading flag, an error string resource and the bitmap. Blank input sets the
 * no-data error without launching; otherwise a coroutine on the caller's scope clears the error,
 * generates and publishes the result.
 */
package network.columba.app.ui.components

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.columba.app.R

@Suppress("LongParameterList")
internal fun loadQrCodeImage(
    data: String,
    scope: CoroutineScope,
    isLoading: MutableState<Boolean>,
    error: MutableState<Int?>,
    size: Float,
    qrBitmap: MutableState<Bitmap?>,
) {
    if (data.isBlank()) {
        isLoading.value = false
        error.value = R.string.qr_composables_no_data
        return
    }

    scope.launch {
        try {
            isLoading.value = true
            error.value = null

            // Generate bitmap on background thread
            val bitmap =
                withContext(Dispatchers.Default) {
                    // The float size is truncated, so 255.9 becomes 255 pixels.
                    generateQrCodeBitmap(data, size.toInt())
                }

            // Publish the generated bitmap
            qrBitmap.value = bitmap
            isLoading.value = false
        } catch (e: Exception) {
            // The previously published bitmap is left in place on failure.
            error.value = R.string.qr_composables_generate_failed
            isLoading.value = false
        }
    }
}
