package network.columba.app.update

import android.util.Log
import java.io.File
import java.io.IOException
import java.security.DigestOutputStream
import java.security.MessageDigest
import java.util.Locale
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Downloads and verifies APK updates.
 *
 * The flow is an all-or-nothing funnel: stream to a temp file while hashing,
 * check size, check our own SHA-256, then inspect the archive. Only a file that
 * passes every gate is promoted out of the temp area and handed back as a
 * [VerifiedUpdate]. A failed check deletes the file, so a bad download does
 * not linger on storage.
 */
@Singleton
class ApkUpdateManager @Inject constructor(
    private val config: UpdateConfig,
    private val http: UpdateHttp,
    private val inspector: ApkInspector,
) {
    suspend fun checkAndPrepare(onProgress: (Long, Long) -> Unit = { _, _ -> }): UpdateOutcome =
        withContext(Dispatchers.IO) {
            if (!config.isEnabled) {
                return@withContext UpdateOutcome.NotConfigured
            }
            try {
                run(onProgress)
            } catch (e: CancellationException) {
                // Cancellation must propagate to the caller instead of being reported as a failed
                // update.
                throw e
            } catch (e: IOException) {
                Log.w(TAG, "Update check failed", e)
                UpdateOutcome.Failed(FailureReason.NETWORK)
            } catch (e: Exception) {
                Log.w(TAG, "Update check failed", e)
                UpdateOutcome.Failed(FailureReason.STORAGE)
            }
        }

    /**
     * Re-hashes the file of an already verified update and compares it with the
     * SHA-256 recorded by `checkAndPrepare`. Returns `false` if the file is gone
     * or no longer matches.
     */
    suspend fun isStillIntact(update: VerifiedUpdate): Boolean =
        withContext(Dispatchers.IO) {
            val file = update.file
            file.isFile && sha256Of(file) == update.sha256
        }

    private fun run(onProgress: (Long, Long) -> Unit): UpdateOutcome {
        val updateDir = config.updateDir
        if (!updateDir.isDirectory && !updateDir.mkdirs()) {
            return UpdateOutcome.Failed(FailureReason.STORAGE)
        }
        // Drop anything left over from an earlier run.
        updateDir.listFiles()?.forEach { it.delete() }

        val manifest = UpdateManifest.parse(http.fetchText(config.manifestUrl, MAX_MANIFEST_BYTES))
            ?: return UpdateOutcome.Failed(FailureReason.INVALID_MANIFEST)

        // An equal versionCode counts as up to date.
        if (manifest.versionCode <= config.currentVersionCode) {
            return UpdateOutcome.UpToDate(currentVersionCode = config.currentVersionCode)
        }

        val tempApk = File(updateDir, "update-${manifest.versionCode}.apk.part")
        try {
            val digest = MessageDigest.getInstance("SHA-256")
            val expectedSize = manifest.size
            val cap = expectedSize ?: MAX_APK_BYTES
            val written =
                try {
                    tempApk.outputStream().use { out ->
                        DigestOutputStream(out, digest).use { hashing ->
                            http.download(manifest.apkUrl, hashing, minOf(cap, MAX_APK_BYTES), onProgress)
                        }
                    }
                } catch (e: DownloadTooLargeException) {
                    // A download over the cap counts as a size mismatch.
                    return reject(RejectReason.SIZE_MISMATCH)
                }

            // Without an advertised size, only the cap limits the download.
            if (expectedSize != null && written != expectedSize) {
                return reject(RejectReason.SIZE_MISMATCH)
            }
            // toHex yields lowercase hex, so the manifest hash matches only when written in
            // lowercase. digest() resets the digest, so it is read once here.
            if (digest.digest().toHex() != manifest.sha256) {
                return reject(RejectReason.HASH_MISMATCH)
            }

            val inspected = inspector.inspect(tempApk) ?: return reject(RejectReason.UNREADABLE_APK)
            val seen = inspected.signerSha256.map { it.lowercase(Locale.ROOT) }
            // containsAll is true for an empty list, so an APK with no signers needs its own
            // check. Every signer must be pinned, not just one.
            if (seen.isEmpty() || !config.pinnedCertSha256.containsAll(seen)) {
                return reject(RejectReason.SIGNATURE_MISMATCH)
            }
            if (inspected.packageName != config.expectedPackageName) {
                return reject(RejectReason.PACKAGE_MISMATCH)
            }
            // The APK must carry the manifest's versionCode and be newer than the installed one.
            if (inspected.versionCode != manifest.versionCode || inspected.versionCode <= config.currentVersionCode) {
                return reject(RejectReason.VERSION_MISMATCH)
            }

            val finalFile = File(updateDir, "pulse-update-${manifest.versionCode}.apk")
            // After a successful rename the temp path no longer exists, so the delete in finally
            // removes nothing and the final file survives.
            if (!tempApk.renameTo(finalFile)) {
                return UpdateOutcome.Failed(FailureReason.STORAGE)
            }
            return UpdateOutcome.ReadyToInstall(
                VerifiedUpdate(
                    versionCode = manifest.versionCode,
                    versionName = manifest.versionName,
                    notes = manifest.notes,
                    sha256 = manifest.sha256,
                    file = finalFile,
                ),
            )
        } finally {
            // Whatever the outcome, the temp file is never allowed to linger.
            tempApk.delete()
        }
    }

    private fun reject(reason: RejectReason): UpdateOutcome {
        Log.w(TAG, "Update rejected: $reason")
        return UpdateOutcome.Rejected(reason)
    }

    private fun sha256Of(file: File): String {
        val digest = MessageDigest.getInstance("SHA-256")
        file.inputStream().use { input ->
            val buffer = ByteArray(64 * 1024)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        return digest.digest().toHex()
    }

    /**
     * Each byte becomes two hex digits, including negative bytes, so 0xFF gives "ff".
     */
    private fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it) }

    companion object {
        private const val TAG = "ApkUpdateManager"

        /** Size cap for the manifest download. */
        private const val MAX_MANIFEST_BYTES = 64 * 1024L

        /** Hard ceiling regardless of what the manifest advertises. */
        const val MAX_APK_BYTES = 300L * 1024 * 1024
    }
}
