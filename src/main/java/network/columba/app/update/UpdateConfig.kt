package network.columba.app.update

import java.io.File

/**
 * Settings of the self-update check. [manifestUrl] is the update server's manifest address; with
 * no address or no pinned signing certificate the check stays off ([isEnabled] false).
 *
 * [pemFingerprint] and [allowedFingerprints] are SHA-256 fingerprints of the APK signing
 * certificates that an update must carry.
 */
data class UpdateConfig(
    val pemFingerprint: String,
    val allowedFingerprints: Set<String>,
    val currentVersionCode: Long,
    val expectedPackageName: String,
    val cacheDir: File,
    val manifestUrl: String = "",
) {
    val pinnedCertSha256: Set<String> = allowedFingerprints + listOfNotNull(normalizeSha256(pemFingerprint))

    val isEnabled: Boolean
        get() = UpdateManifest.isHttpsUrl(manifestUrl) && pinnedCertSha256.isNotEmpty()

    /** Where downloads are staged. */
    val updateDir: File get() = cacheDir

    companion object {
        /** Comma-, space- or semicolon-separated fingerprints; invalid entries are dropped. */
        fun parseFingerprints(value: String): Set<String> =
            value.split(',', ';', ' ', '\n').mapNotNull { it.takeIf(String::isNotBlank)?.let(::normalizeSha256) }.toSet()
    }
}

/** Why an update check failed before a download could be judged. */
enum class FailureReason(val messageRes: Int) {
    NETWORK(network.columba.app.R.string.apk_update_failure_network),
    INVALID_MANIFEST(network.columba.app.R.string.apk_update_failure_manifest),
    STORAGE(network.columba.app.R.string.apk_update_failure_storage),
}

/** Why a downloaded update was refused. */
enum class RejectReason(val messageRes: Int) {
    SIZE_MISMATCH(network.columba.app.R.string.apk_update_reject_size),
    HASH_MISMATCH(network.columba.app.R.string.apk_update_reject_hash),
    UNREADABLE_APK(network.columba.app.R.string.apk_update_reject_unreadable),
    SIGNATURE_MISMATCH(network.columba.app.R.string.apk_update_reject_signature),
    PACKAGE_MISMATCH(network.columba.app.R.string.apk_update_reject_package),
    VERSION_MISMATCH(network.columba.app.R.string.apk_update_reject_version),
}

/** An APK that passed every check, staged at [file]. */
data class VerifiedUpdate(
    val versionCode: Long,
    val versionName: String,
    val notes: String?,
    val sha256: String,
    val file: File,
)
