/*
 * Unpacks a compressed image and passes its data bytes, format and animated flag to the callback.
 */
package network.columba.app.ui.screens

import network.columba.app.util.ImageUtils

private fun deliverCompressedImage(
    onImageContentReceived: (ByteArray, String, Boolean) -> Unit,
    compressed: ImageUtils.CompressedImage,
) {
    onImageContentReceived(compressed.data, compressed.format, compressed.isAnimated)
}
