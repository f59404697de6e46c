package network.columba.app.update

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
