package network.columba.app.rns.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable pair of a destination hash (hex) and its raw announce bytes.
 */
@Parcelize
data class AnnounceRestoreEntry(
    val destHashHex: String,
    val announceBytes: ByteArray,
) : Parcelable {
    // Arrays are compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so subclass instances never compare equal.
        if (javaClass != other?.javaClass) return false

        other as AnnounceRestoreEntry

        if (destHashHex != other.destHashHex) return false
        if (!announceBytes.contentEquals(other.announceBytes)) return false

        return true
    }

    /**
     * Hashes the array content, matching equals, so entries with equal bytes always produce equal
     * hash codes.
     */
    override fun hashCode(): Int {
        var result = destHashHex.hashCode()
        result = result * 31 + announceBytes.contentHashCode()
        return result
    }
}
