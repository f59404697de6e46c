/*
 * Fetches an update manifest over HTTP on the IO dispatcher and compares its version code with the
 * running one. checkForUpdate handles the connection and passes the body text to evaluate, which
 * can also be called directly with text. Failures during the fetch come back as
 * AppUpdateResult.Error instead of being thrown.
 */
package network.columba.app.service

import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.columba.app.update.UpdateManifest

/** Compares the running version with the update manifest the configured server publishes. */
class UpdateChecker
    @Inject
    constructor() {
        suspend fun checkForUpdate(
            manifestUrl: String,
            currentVersionCode: Long,
        ): AppUpdateResult =
            withContext(Dispatchers.IO) {
                // A malformed URL, a failed cast, a timeout or a read error is caught here and
                // becomes Error with the exception's message, or "Update check failed" when there
                // is none.
                runCatching {
                    val connection = URL(manifestUrl).openConnection() as HttpURLConnection
                    connection.connectTimeout = TIMEOUT_MS
                    connection.readTimeout = TIMEOUT_MS
                    try {
                        // Any status other than 200, for example 404, gives Error("HTTP 404") and
                        // the body is never read.
                        if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                            return@runCatching AppUpdateResult.Error("HTTP ${connection.responseCode}")
                        }
                        evaluate(connection.inputStream.bufferedReader().readText(), currentVersionCode)
                    } finally {
                        connection.disconnect()
                    }
                }.getOrElse { AppUpdateResult.Error(it.message ?: "Update check failed") }
            }

        fun evaluate(
            manifestText: String,
            currentVersionCode: Long,
        ): AppUpdateResult {
            val manifest = UpdateManifest.parse(manifestText) ?: return AppUpdateResult.Error("Invalid update manifest")
            // The comparison is strictly greater. A manifest at 43 against a running 42 offers the
            // update, while 42 against 42, or an older manifest, gives UpToDate.
            return if (manifest.versionCode > currentVersionCode) {
                AppUpdateResult.UpdateAvailable(manifest.versionName, manifest.apkUrl)
            } else {
                AppUpdateResult.UpToDate
            }
        }

        private companion object {
            const val TIMEOUT_MS = 15_000
        }
    }
