/*
 * Defines a value type for a network destination that can cross Android process boundaries as a
 * Parcelable. writeToParcel flattens the byte hash, the strings and the aspect list, and delegates
 * Identity, Direction and DestinationType to their own writeToParcel. The nested Creator reads the
 * fields back in the same order. equals, hashCode and toString are overridden so the hash bytes
 * count by content.
 */
package network.columba.app.rns.api.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Arrays

data class Destination(
    val hash: ByteArray,
    val hexHash: String,
    val identity: Identity,
    val direction: Direction,
    val type: DestinationType,
    val appName: String,
    val aspects: List<String>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // ByteArray compares by reference, so equals and hashCode compare the hash contents explicitly.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Comparing javaClass also rejects null, since null?.javaClass is null and never matches.
        if (javaClass != other?.javaClass) {
            return false
        }
        other as Destination
        if (!hash.contentEquals(other.hash)) {
            return false
        }
        if (hexHash != other.hexHash) {
            return false
        }
        if (identity != other.identity) {
            return false
        }
        if (direction != other.direction) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (appName != other.appName) {
            return false
        }
        if (aspects != other.aspects) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Mixes the same seven fields that equals compares, so equal destinations always hash
        // equally; multiplying by 31 may overflow Int, which wraps silently.
        var result = hash.contentHashCode()
        result = (result * 31) + hexHash.hashCode()
        result = (result * 31) + identity.hashCode()
        result = (result * 31) + direction.hashCode()
        result = (result * 31) + type.hashCode()
        result = (result * 31) + appName.hashCode()
        result = (result * 31) + aspects.hashCode()
        return result
    }

    /**
     * The write order is a contract with createFromParcel; reordering, adding or removing a field
     * here without the same change there misreads every following field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeByteArray(hash)
        dest.writeString(hexHash)
        identity.writeToParcel(dest, flags)
        direction.writeToParcel(dest, flags)
        type.writeToParcel(dest, flags)
        dest.writeString(appName)
        dest.writeStringList(aspects)
    }

    override fun toString(): String {
        // Arrays.toString prints the hash bytes as a signed decimal list such as [1, -2], not the
        // array reference the generated toString would give.
        return "Destination(hash=" + Arrays.toString(hash) +
            ", hexHash=" + hexHash +
            ", identity=" + identity +
            ", direction=" + direction +
            ", type=" + type +
            ", appName=" + appName +
            ", aspects=" + aspects + ")"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Destination> = Creator()
    }

    class Creator : Parcelable.Creator<Destination> {

        /**
         * A null byte array, string or list read here throws NullPointerException through the !!
         * operators.
         */
        override fun createFromParcel(parcel: Parcel): Destination {
            // Fields are read in the same order writeToParcel writes them.
            return Destination(
                parcel.createByteArray()!!,
                parcel.readString()!!,
                Identity.CREATOR.createFromParcel(parcel),
                Direction.CREATOR.createFromParcel(parcel),
                DestinationType.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<Destination?> {
            return arrayOfNulls(size)
        }
    }
}
