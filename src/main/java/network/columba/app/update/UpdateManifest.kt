package network.columba.app.update

import java.net.URI
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * The over-the-air update manifest. Field names match the JSON keys.
 */
@Serializable
data class UpdateManifest(
    val versionCode: Long,
    val versionName: String,
    val apkUrl: String,
    /** Expected SHA-256 of the APK at [apkUrl]. */
    val sha256: String,
    val size: Long? = null,
    val notes: String? = null,
) {
    companion object {
        /**
         * Unknown keys are skipped, so a manifest carrying extra fields still parses instead of
         * being rejected.
         */
        private val json = Json { ignoreUnknownKeys = true }

        /**
         * Parses and validates a manifest JSON document.
         *
         * @return the manifest with [sha256] normalized, or null if any field is invalid (not valid JSON, a
         *         missing required field, a malformed [sha256], a non-positive [versionCode] or [size], a blank
         *         [versionName], or a non-HTTPS [apkUrl]).
         */
        fun parse(text: String): UpdateManifest? {
            val manifest =
                try {
                    json.decodeFromString<UpdateManifest>(text)
                } catch (e: SerializationException) {
                    return null
                } catch (e: IllegalArgumentException) {
                    return null
                }
            // A sha256 that can't be normalized rejects the whole manifest, just like a decode
            // failure.
            val normalizedSha = normalizeSha256(manifest.sha256) ?: return null
            if (manifest.versionCode <= 0L) return null
            if (manifest.versionName.isBlank()) return null
            if (manifest.size != null && manifest.size <= 0L) return null
            if (!isHttpsUrl(manifest.apkUrl)) return null
            // The returned copy holds the normalized digest, so callers compare against a single
            // canonical form.
            return manifest.copy(sha256 = normalizedSha)
        }

        /**
         * Whether [url] uses the https scheme and has a non-empty host. A URL that can't be parsed yields false.
         */
        fun isHttpsUrl(url: String): Boolean {
            return try {
                val uri = URI(url)
                // A relative URI has a null scheme, which compares as false here. The host is null
                // when the authority can't be parsed as a server, so such URLs are rejected.
                uri.scheme.equals("https", ignoreCase = true) && !uri.host.isNullOrEmpty()
            } catch (e: Exception) {
                false
            }
        }
    }
}

private val SHA256_HEX = Regex("^[0-9a-f]{64}$")

/**
 * Normalises a declared fingerprint ("AB:CD.." or "abcd.."): lowercase, separators stripped.
 * Returns null if the result is not a 64-character hex SHA-256 digest.
 */
fun normalizeSha256(value: String): String? {
    // Lowercasing must happen before matching, since the pattern accepts only lowercase hex.
    val hex = value.trim().replace(":", "").lowercase()
    return hex.takeIf { it.matches(SHA256_HEX) }
}
