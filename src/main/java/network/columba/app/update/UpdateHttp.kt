package network.columba.app.update

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Inject
import javax.net.ssl.HttpsURLConnection

/** Thrown when a download passes its byte cap. */
class DownloadTooLargeException(limit: Long) : IOException("Download exceeds $limit bytes")

/** Fetches the manifest and the APK. */
interface UpdateHttp {
    /** The body as UTF-8 text; throws [DownloadTooLargeException] past [maxBytes]. */
    fun fetchText(url: String, maxBytes: Long): String

    /** Streams the body into [out], reporting (bytes so far, total or -1); returns the bytes written. */
    fun download(url: String, out: OutputStream, maxBytes: Long, onProgress: (Long, Long) -> Unit): Long
}

/** [UpdateHttp] over HTTPS only; any other scheme or a redirect is an IOException. */
class HttpsUpdateHttp
    @Inject
    constructor() : UpdateHttp {
        override fun fetchText(url: String, maxBytes: Long): String {
            val buffer = java.io.ByteArrayOutputStream()
            download(url, buffer, maxBytes) { _, _ -> }
            return buffer.toString(Charsets.UTF_8.name())
        }

        override fun download(url: String, out: OutputStream, maxBytes: Long, onProgress: (Long, Long) -> Unit): Long {
            val connection = URL(url).openConnection() as? HttpsURLConnection ?: throw IOException("Not an HTTPS URL: $url")
            try {
                connection.instanceFollowRedirects = false
                connection.connectTimeout = TIMEOUT_MS
                connection.readTimeout = TIMEOUT_MS
                if (connection.responseCode != HttpURLConnection.HTTP_OK) throw IOException("HTTP ${connection.responseCode} for $url")
                val total = connection.contentLengthLong
                if (total > maxBytes) throw DownloadTooLargeException(maxBytes)
                return connection.inputStream.use { copy(it, out, maxBytes, total, onProgress) }
            } finally {
                connection.disconnect()
            }
        }

        private fun copy(input: InputStream, out: OutputStream, maxBytes: Long, total: Long, onProgress: (Long, Long) -> Unit): Long {
            val buffer = ByteArray(64 * 1024)
            var written = 0L
            while (true) {
                val read = input.read(buffer)
                if (read < 0) return written
                written += read
                if (written > maxBytes) throw DownloadTooLargeException(maxBytes)
                out.write(buffer, 0, read)
                onProgress(written, total)
            }
        }

        private companion object {
            const val TIMEOUT_MS = 30_000
        }
    }
