package network.columba.app.util

import java.security.MessageDigest
import java.util.Locale

/**
 * Deterministic LXST/LXMF destination derivation from a 16-byte identity hash.
 *
 * Both LXST telephony and LXMF delivery use the same pattern:
 *   destHash = SHA-256(SHA-256(name)[:NAME_HASH_BYTES] || identityHash)[:DEST_HASH_BYTES]
 */
object LxstDestination {
    private const val LXST_TELEPHONY_NAME = "lxst.telephony"
    private const val LXMF_DELIVERY_NAME = "lxmf.delivery"
    private const val NAME_HASH_BYTES = 10
    private const val DEST_HASH_BYTES = 16

    /** Expected length of a Reticulum destination hash in normalized hex. */
    const val HASH_HEX_LENGTH = DEST_HASH_BYTES * 2

    /**
     * Validate and normalize a destination-hash hex string: trim, strip spaces,
     * lowercase. Returns null if the result is not a 32-character hex string.
     */
    fun normalizeHash(raw: String): String? {
        // Only interior ASCII spaces are removed; Locale.ROOT keeps lowercasing independent of the
        // device locale.
        val cleaned = raw.trim().replace(" ", "").lowercase(Locale.ROOT)
        if (cleaned.length != HASH_HEX_LENGTH) return null
        // Uppercase input was already lowercased, so any letter case is accepted.
        if (!cleaned.all { it in "0123456789abcdef" }) return null
        return cleaned
    }

    /** Derive the telephony destination hash from a 16-byte identity hash (32 hex chars). */
    fun telephonyDestinationHashFromIdentity(identityHashHex: String): String? {
        val identityHash = normalizeHash(identityHashHex) ?: return null
        return telephonyDestinationHashFromNormalizedIdentity(identityHash)
    }

    /**
     * Derive the telephony destination hash from a 32-char hex identity hash that is
     * already known to be lowercase + 16-byte. Use this when the caller has already
     * validated the identity.
     */
    fun telephonyDestinationHashFromNormalizedIdentity(normalizedIdentityHashHex: String): String =
        destinationHashFromName(LXST_TELEPHONY_NAME, normalizedIdentityHashHex)

    /** Derive the LXMF delivery destination hash from a 16-byte identity hash (32 hex chars). */
    fun deliveryDestinationHashFromIdentity(identityHashHex: String): String? {
        val identityHash = normalizeHash(identityHashHex) ?: return null
        return destinationHashFromName(LXMF_DELIVERY_NAME, identityHash)
    }

    /** Derive the LXMF delivery destination hash from a pre-normalized identity hash. */
    fun deliveryDestinationHashFromNormalizedIdentity(normalizedIdentityHashHex: String): String =
        destinationHashFromName(LXMF_DELIVERY_NAME, normalizedIdentityHashHex)

    private fun destinationHashFromName(name: String, identityHashHex: String): String {
        val nameBytes = name.toByteArray(Charsets.UTF_8)
        val nameHash = sha256(nameBytes).copyOf(NAME_HASH_BYTES)
        val identityBytes = hexToBytes(identityHashHex)
        // Hashes 10 name-hash bytes plus 16 identity bytes (26 bytes) and keeps the first 16,
        // giving 32 hex chars.
        val destHash = sha256(nameHash + identityBytes).copyOf(DEST_HASH_BYTES)
        return destHash.toHex()
    }

    /**
     * Each byte becomes exactly two lowercase hex chars, matching the normalized form, e.g. 0x0a
     * gives "0a".
     */
    private fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it) }

    /**
     * Performs no validation: an odd trailing character is dropped and a non-hex pair throws
     * NumberFormatException, so pass normalized input.
     */
    fun hexToBytes(hex: String): ByteArray =
        ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }

    /**
     * A new digest per call means no MessageDigest instance is shared between threads.
     */
    private fun sha256(data: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(data)
}
