package network.columba.app.ui.model

import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.asImageBitmap
import java.io.File
import java.net.URLConnection
import org.json.JSONArray
import org.json.JSONObject

/*
 * Readers for the attachments a message keeps in its fieldsJson, keyed by LXMF field number:
 * "5" files, "6" image, "7" audio. Each value is either the LXMF pair ([format, hex] for an image,
 * [mode, hex] for audio, a list of [filename, hex] for files) or an object with the same items
 * named ("format"/"mode"/"filename", "size", "duration_ms") whose bytes are under "data" (hex) or
 * in the file named by "_file_ref".
 */

internal const val FIELD_FILE_ATTACHMENTS = "5"
internal const val FIELD_IMAGE = "6"
internal const val FIELD_AUDIO = "7"

private fun fields(fieldsJson: String?): JSONObject? =
    fieldsJson?.takeIf { it.isNotBlank() }?.let { runCatching { JSONObject(it) }.getOrNull() }

private fun hexToBytes(hex: String): ByteArray? {
    if (hex.length % 2 != 0 || hex.any { it == '+' || it == '-' }) return null
    return runCatching { ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() } }.getOrNull()
}

/** The bytes of an entry, from its "data" hex, its "_file_ref" file, or item [index] of a pair. */
private fun entryBytes(entry: Any?, index: Int): ByteArray? =
    when (entry) {
        is JSONArray -> (entry.opt(index) as? String)?.let(::hexToBytes)
        is JSONObject ->
            entry.optString("data").takeIf { it.isNotEmpty() }?.let(::hexToBytes)
                ?: entry.optString("_file_ref").takeIf { it.isNotEmpty() }?.let { path ->
                    File(path).takeIf { it.isFile }?.readBytes()
                }
        else -> null
    }

private fun entryName(entry: Any?, key: String): String? =
    when (entry) {
        is JSONArray -> entry.opt(0)?.toString()
        is JSONObject -> entry.opt(key)?.toString()
        else -> null
    }

private fun imageFormat(fieldsJson: String?): String? =
    fields(fieldsJson)?.opt(FIELD_IMAGE)?.let { entryName(it, "format") }?.lowercase()?.removePrefix("image/")

/** True when the fields carry an image field. */
fun hasImageAttachment(fieldsJson: String?): Boolean = fields(fieldsJson)?.has(FIELD_IMAGE) == true

/** The image's MIME type and file extension, e.g. ("image/jpeg", "jpg"), or null without an image. */
fun getImageMetadata(fieldsJson: String?): Pair<String, String>? {
    if (!hasImageAttachment(fieldsJson)) return null
    val format = imageFormat(fieldsJson)?.takeIf { it.isNotEmpty() } ?: return Pair("image/jpeg", "jpg")
    return when (format) {
        "jpg", "jpeg" -> Pair("image/jpeg", "jpg")
        else -> Pair("image/$format", format)
    }
}

/** The image bytes, or null without a readable image. */
fun loadImageData(fieldsJson: String?): ByteArray? = fields(fieldsJson)?.opt(FIELD_IMAGE)?.let { entryBytes(it, 1) }

/** The image bytes for re-sending a message. */
fun loadImageBytes(fieldsJson: String?): ByteArray? = loadImageData(fieldsJson)

/**
 * Decodes the message's image, using [ImageCache] by message id. GIFs and animated WebPs are
 * flagged so the UI can play them from the raw bytes.
 */
fun decodeImageWithAnimation(
    messageId: String,
    fieldsJson: String?,
): DecodedImageResult? {
    val bytes = loadImageData(fieldsJson) ?: return null
    val animated = isAnimatedImage(bytes)
    val bitmap =
        ImageCache.get(messageId) ?: BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.asImageBitmap()?.also {
            ImageCache.put(messageId, it)
        }
    return DecodedImageResult(bytes, bitmap, animated)
}

private fun isAnimatedImage(bytes: ByteArray): Boolean {
    fun ascii(from: Int, len: Int) = if (bytes.size >= from + len) String(bytes, from, len, Charsets.US_ASCII) else ""
    if (ascii(0, 4) == "GIF8") return true
    return ascii(0, 4) == "RIFF" && ascii(8, 4) == "WEBP" && String(bytes, Charsets.ISO_8859_1).contains("ANIM")
}

private fun fileEntries(fieldsJson: String?): JSONArray? = fields(fieldsJson)?.opt(FIELD_FILE_ATTACHMENTS) as? JSONArray

private fun mimeTypeFor(filename: String): String = URLConnection.guessContentTypeFromName(filename) ?: "application/octet-stream"

/** The file attachments listed in the fields, in order. */
fun parseFileAttachments(fieldsJson: String?): List<FileAttachmentUi> {
    val entries = fileEntries(fieldsJson) ?: return emptyList()
    return (0 until entries.length()).mapNotNull { index ->
        val entry = entries.opt(index)
        val filename = entryName(entry, "filename") ?: return@mapNotNull null
        val size =
            (entry as? JSONObject)?.optInt("size", -1)?.takeIf { it >= 0 }
                ?: ((entry as? JSONArray)?.opt(1) as? String)?.length?.div(2)
                ?: 0
        val mime = (entry as? JSONObject)?.optString("mime")?.takeIf { it.isNotEmpty() } ?: mimeTypeFor(filename)
        FileAttachmentUi(filename, size, mime, index)
    }
}

/** Name and MIME type of file [fileIndex], or null when there is no such file. */
fun loadFileAttachmentMetadata(
    fieldsJson: String?,
    fileIndex: Int,
): FileAttachmentInfo? = parseFileAttachments(fieldsJson).firstOrNull { it.index == fileIndex }?.let { FileAttachmentInfo(it.filename, it.mimeType) }

/** The bytes of file [fileIndex], or null when it is missing or unreadable. */
fun loadFileAttachmentData(
    fieldsJson: String?,
    fileIndex: Int,
): ByteArray? = fileEntries(fieldsJson)?.opt(fileIndex)?.let { entryBytes(it, 1) }

/** The voice attachment of the fields, or null when there is none. */
fun parseAudioAttachment(fieldsJson: String?): AudioAttachmentUi? {
    val entry = fields(fieldsJson)?.opt(FIELD_AUDIO) ?: return null
    val mode =
        when (entry) {
            is JSONArray -> entry.optInt(0, -1)
            is JSONObject -> entry.optInt("mode", -1)
            else -> -1
        }
    val ref =
        when (entry) {
            is JSONArray -> AudioAttachmentPayloadRef(inlineHex = entry.opt(1) as? String)
            is JSONObject ->
                AudioAttachmentPayloadRef(
                    inlineHex = entry.optString("data").takeIf { it.isNotEmpty() },
                    filePath = entry.optString("_file_ref").takeIf { it.isNotEmpty() },
                )
            else -> null
        }
    val attachmentMode = AudioAttachmentMode.fromWireValue(mode)
    val size = ref?.inlineHex?.length?.div(2) ?: ref?.filePath?.let { File(it).length().toInt() }
    return AudioAttachmentUi(
        mode = attachmentMode,
        fieldsJson = fieldsJson,
        payloadRef = ref,
        isPlayable = attachmentMode != AudioAttachmentMode.UNSUPPORTED && (ref?.inlineHex != null || ref?.filePath != null),
        durationMs = (entry as? JSONObject)?.optLong("duration_ms", -1L)?.takeIf { it >= 0 },
        sizeBytes = size,
    )
}

/** Loads the bytes of a voice attachment from where its [AudioAttachmentUi.payloadRef] points. */
class AudioAttachmentLoader {
    suspend fun loadBytes(attachment: AudioAttachmentUi): ByteArray {
        val ref = attachment.payloadRef ?: error("Voice attachment has no payload")
        ref.inlineHex?.let { hex -> return hexToBytes(hex) ?: error("Voice payload is not hex") }
        val file = File(ref.filePath ?: error("Voice attachment has no payload"))
        return kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { file.readBytes() }
    }
}
