/*
 * Fetches firmware release listings and firmware files over HTTP for the flasher.
 * getAvailableReleases queries the repository's releases endpoint under apiUrl and maps each JSON
 * release and its assets into FirmwareRelease. getLatestRelease takes the first entry of that
 * list, findFirmwareAsset picks the board's zip, and downloadFirmware streams that asset into
 * memory and reports through DownloadCallback. Network work runs on Dispatchers.IO, and failures
 * come back as null or onError rather than as thrown exceptions.
 */
package network.columba.app.rns.host.flasher

import android.content.Context
import android.util.Log
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.columba.app.rns.host.R
import org.json.JSONArray

/** One downloadable file of a release. */
data class FirmwareAsset(
    val name: String,
    val downloadUrl: String,
    val size: Long,
)

/** One firmware release of a source. */
data class FirmwareRelease(
    val version: String,
    val assets: List<FirmwareAsset>,
)

/**
 * Lists a source's releases and downloads their firmware files from a release API of GitHub's
 * shape. The API address is a setting ([KEY_API_URL] in [PREFS_NAME]).
 */
class FirmwareDownloader(
    private val context: Context,
) {
    /**
     * Called from the IO dispatcher. onProgress fires after each buffer read, then onComplete or
     * onError ends the download.
     */
    interface DownloadCallback {
        fun onProgress(
            bytesDownloaded: Long,
            totalBytes: Long,
        )

        fun onComplete(data: ByteArray)

        fun onError(error: FlashText)
    }

    /**
     * Read afresh on each access, so a changed setting applies to the next request. Trailing
     * slashes are trimmed so a base written with or without one builds the same path. A missing
     * key falls back to DEFAULT_API_URL.
     */
    private val apiUrl: String
        get() =
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_API_URL, null)?.trimEnd('/')
                ?: DEFAULT_API_URL

    /** Newest first; null when the list cannot be fetched. */
    suspend fun getAvailableReleases(source: FirmwareSource): List<FirmwareRelease>? =
        withContext(Dispatchers.IO) {
            // A source with no repository, such as Custom, has nothing to list and yields null at
            // once.
            val repository = source.repository ?: return@withContext null
            try {
                val conn = URL("$apiUrl/repos/$repository/releases").openConnection() as HttpURLConnection
                conn.setRequestProperty("Accept", "application/vnd.github+json")
                conn.connectTimeout = TIMEOUT_MS
                conn.readTimeout = TIMEOUT_MS
                try {
                    // Any status other than 200 gives null; the finally still disconnects.
                    if (conn.responseCode != HttpURLConnection.HTTP_OK) return@withContext null
                    // The body is read whole as text. The result keeps the API's order, so "newest
                    // first" holds only as far as the API sorts that way.
                    val json = JSONArray(conn.inputStream.bufferedReader().use { it.readText() })
                    (0 until json.length()).map { i ->
                        val release = json.getJSONObject(i)
                        // A release with no assets array gets an empty asset list. A missing
                        // tag_name, name or browser_download_url throws, is caught below, and
                        // turns the whole listing into null.
                        val assets = release.optJSONArray("assets") ?: JSONArray()
                        FirmwareRelease(
                            version = release.getString("tag_name").removePrefix("v"),
                            assets =
                                (0 until assets.length()).map { k ->
                                    val a = assets.getJSONObject(k)
                                    // optLong gives 0 when size is absent. downloadFirmware uses
                                    // this value only when the response lacks a positive
                                    // Content-Length.
                                    FirmwareAsset(a.getString("name"), a.getString("browser_download_url"), a.optLong("size"))
                                },
                        )
                    }
                } finally {
                    conn.disconnect()
                }
            } catch (e: Exception) {
                Log.w("Columba:FirmwareDL", "Cannot list releases of ${source.id}", e)
                null
            }
        }

    /**
     * Null both when the listing fails and when it is empty.
     */
    suspend fun getLatestRelease(source: FirmwareSource): FirmwareRelease? = getAvailableReleases(source)?.firstOrNull()

    /** The release's firmware zip for [board]; RNode firmware serves every band from one file. */
    fun findFirmwareAsset(
        release: FirmwareRelease,
        board: RNodeBoard,
        band: FrequencyBand,
    ): FirmwareAsset? =
        board.firmwareName.takeIf { it.isNotEmpty() }?.let { name ->
            release.assets.firstOrNull { it.name == "$name.zip" }
        }

    /**
     * Custom counts as available for every board. Official needs both a non-empty firmware name on
     * the board and a repository.
     */
    suspend fun isSourceAvailable(
        source: FirmwareSource,
        board: RNodeBoard,
    ): Boolean = source == FirmwareSource.Custom || (board.firmwareName.isNotEmpty() && source.repository != null)

    suspend fun downloadFirmware(
        asset: FirmwareAsset,
        callback: DownloadCallback,
    ) = withContext(Dispatchers.IO) {
        try {
            val conn = URL(asset.downloadUrl).openConnection() as HttpURLConnection
            conn.connectTimeout = TIMEOUT_MS
            conn.readTimeout = TIMEOUT_MS
            try {
                // Reading responseCode performs the request. A connect or timeout failure throws
                // here and lands in the outer catch, which reports onError.
                val code = conn.responseCode
                if (code != HttpURLConnection.HTTP_OK) {
                    callback.onError(flashText(R.string.download_failed_http, code))
                    return@withContext
                }
                // A positive Content-Length wins. Otherwise -1 (unknown) or 0 falls back to the
                // listed size, so with no header and a listed size of 1048576, total is 1048576.
                val total = conn.contentLengthLong.takeIf { it > 0 } ?: asset.size
                val out = ByteArrayOutputStream()
                val buffer = ByteArray(8192)
                // The whole file is buffered in memory before onComplete. Progress reports the
                // running total, for example 24576 after three full 8192-byte reads.
                conn.inputStream.use { input ->
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        out.write(buffer, 0, n)
                        callback.onProgress(out.size().toLong(), total)
                    }
                }
                callback.onComplete(out.toByteArray())
            } finally {
                conn.disconnect()
            }
        } catch (e: Exception) {
            Log.e("Columba:FirmwareDL", "Download of ${asset.name} failed", e)
            callback.onError(flashText(R.string.download_failed_error, e.message ?: "null"))
        }
    }

    companion object {
        /**
         * Preference file and key read by apiUrl.
         */
        const val PREFS_NAME = "firmware_sources"
        const val KEY_API_URL = "release_api_url"
        const val DEFAULT_API_URL = "https://api.github.com"
        /**
         * Applied to both the connect and the read timeout, so a transfer that sends no data for
         * 30 seconds fails through the catch.
         */
        private const val TIMEOUT_MS = 30_000
    }
}
