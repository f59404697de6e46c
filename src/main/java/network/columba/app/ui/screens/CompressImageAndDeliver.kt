/*
 * Compresses the image behind a URI while preserving any animation, then passes its bytes, format
 * and animated flag to a callback on the Main dispatcher.
 */
package network.columba.app.ui.screens

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.columba.app.util.ImageUtils

/**
 * Compresses an image and delivers the result on the Main thread.
 */
internal suspend fun compressImageAndDeliver(
    context: Context,
    uri: Uri,
    onImageContentReceived: (ByteArray, String, Boolean) -> Unit,
) {
    val result = ImageUtils.compressImagePreservingAnimation(context, uri)
    // A null result means there is nothing to deliver, so the callback is skipped without any
    // signal.
    if (result != null) {
        withContext(Dispatchers.Main) {
            onImageContentReceived(result.bytes, result.format, result.isAnimated)
        }
    }
}
