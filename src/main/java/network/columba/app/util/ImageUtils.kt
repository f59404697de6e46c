package network.columba.app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.ByteArrayOutputStream
import network.columba.app.data.model.ImageCompressionPreset
import network.columba.app.rns.api.model.InterfaceConfig

/** Scales and re-encodes images before they are attached to a message. */
object ImageUtils {
    /** An image ready to send; [format] is the file type ("jpg", "gif", ...). */
    data class CompressedImage(val data: ByteArray, val format: String, val isAnimated: Boolean = false) {
        val bytes: ByteArray get() = data
        val mimeType: String get() = "image/" + if (format == "jpg") "jpeg" else format
    }

    data class CompressionResult(val compressedImage: CompressedImage, val originalSize: Int, val preset: ImageCompressionPreset)

    /** For the AUTO preset: the preset that suits the slowest link, LoRa radios first, then Bluetooth. */
    fun detectPresetForInterfaces(interfaces: List<InterfaceConfig>): ImageCompressionPreset =
        when {
            interfaces.any { it is InterfaceConfig.RNode } -> ImageCompressionPreset.LOW
            interfaces.any { it is InterfaceConfig.AndroidBLE } -> ImageCompressionPreset.MEDIUM
            else -> ImageCompressionPreset.HIGH
        }

    fun compressImageWithPreset(context: Context, uri: Uri, preset: ImageCompressionPreset): CompressionResult {
        val original = context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
            ?: throw IllegalArgumentException("Cannot open $uri")
        val maxBytes = preset.targetSizeKb.toLong() * 1024
        if (isGif(original) && original.size <= maxBytes) {
            return CompressionResult(CompressedImage(original, "gif", isAnimated = true), original.size, preset)
        }
        val bitmap = BitmapFactory.decodeByteArray(original, 0, original.size)
            ?: throw IllegalArgumentException("Not a decodable image: $uri")
        return CompressionResult(CompressedImage(encode(scale(bitmap, preset.maxDimensionPx), preset.quality, maxBytes), "jpg"), original.size, preset)
    }

    /** Keeps an animated GIF as it is; re-encodes anything else at the default preset. Null when unreadable. */
    fun compressImagePreservingAnimation(context: Context, uri: Uri): CompressedImage? =
        try {
            compressImageWithPreset(context, uri, ImageCompressionPreset.MEDIUM).compressedImage
        } catch (_: Exception) {
            null
        }

    private fun isGif(data: ByteArray) =
        data.size > 6 && data[0] == 'G'.code.toByte() && data[1] == 'I'.code.toByte() && data[2] == 'F'.code.toByte()

    private fun scale(bitmap: Bitmap, maxDimension: Int): Bitmap {
        val largest = maxOf(bitmap.width, bitmap.height)
        if (largest <= maxDimension) return bitmap
        val ratio = maxDimension.toFloat() / largest
        return Bitmap.createScaledBitmap(bitmap, (bitmap.width * ratio).toInt().coerceAtLeast(1), (bitmap.height * ratio).toInt().coerceAtLeast(1), true)
    }

    /** Lowers the JPEG quality step by step until the image fits the preset's byte budget. */
    private fun encode(bitmap: Bitmap, startQuality: Int, maxBytes: Long): ByteArray {
        var quality = startQuality
        while (true) {
            val out = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            if (out.size() <= maxBytes || quality <= 10) return out.toByteArray()
            quality -= 10
        }
    }
}
