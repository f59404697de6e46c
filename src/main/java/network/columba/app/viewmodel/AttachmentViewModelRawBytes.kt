package network.columba.app.viewmodel

import android.content.Context
import android.net.Uri

// Returns null when the content resolver provides no stream for the uri.
internal suspend fun readRawBytes(
    context: Context,
    uri: Uri,
): ByteArray? = context.contentResolver.openInputStream(uri)?.use { inputStream ->
    inputStream.readBytes()
}
