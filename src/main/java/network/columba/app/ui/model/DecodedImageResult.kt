package network.columba.app.ui.model

import androidx.compose.ui.graphics.ImageBitmap

/**
 * Result of decoding an image from raw bytes including metadata about what was decoded.
 *
 * @param rawBytes The original image bytes (needed for saving/sharing)
 * @param bitmap Decoded ImageBitmap, or null if only raw bytes are available
 * @param isAnimated Whether the source image is animated (e.g., GIF)
 */
data class DecodedImageResult(
    val rawBytes: ByteArray,
    val bitmap: ImageBitmap?,
    val isAnimated: Boolean,
) {
    // ByteArray requires explicit equals for correct data class behavior
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as DecodedImageResult
        // contentEquals compares the bytes themselves. The generated equals would compare array
        // identity, so two results decoded from equal bytes would differ.
        return rawBytes.contentEquals(other.rawBytes) &&
            bitmap == other.bitmap &&
            isAnimated == other.isAnimated
    }

    override fun hashCode(): Int {
        // Uses contentHashCode so that results equal under contentEquals also share a hash code.
        var result = rawBytes.contentHashCode()
        result = 31 * result + (bitmap?.hashCode() ?: 0)
        result = 31 * result + isAnimated.hashCode()
        return result
    }
}
