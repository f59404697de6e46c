/*
 * Holds an identity's key bytes and parcels them by hand in the order hash, public key, private
 * key, which CREATOR reads back in the same order. Equality and hashing compare array contents.
 * toString prints only the hex hash and whether a private key is present.
 */
package network.columba.app.rns.api.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A Reticulum identity: its hash, public key and, for local identities, the private key.
 */
data class Identity(
    val hash: ByteArray,
    val publicKey: ByteArray,
    val privateKey: ByteArray?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeByteArray(hash)
        dest.writeByteArray(publicKey)
        dest.writeByteArray(privateKey)
    }

    // Arrays are compared by content.
    override fun equals(other: Any?): Boolean =
        other is Identity &&
            hash.contentEquals(other.hash) &&
            publicKey.contentEquals(other.publicKey) &&
            (privateKey?.contentEquals(other.privateKey) ?: (other.privateKey == null))

    /**
     * Combines the three content hashes with the factor 31, so identities that equals treats as
     * equal get equal codes. A missing private key counts as 0, which matches equals treating two
     * null private keys as equal.
     */
    override fun hashCode(): Int = 31 * (31 * hash.contentHashCode() + publicKey.contentHashCode()) + (privateKey?.contentHashCode() ?: 0)

    // Key material is shown only by its presence.
    override fun toString(): String = "Identity(hash=${hash.joinToString("") { "%02x".format(it) }}, hasPrivateKey=${privateKey != null})"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Identity> =
            object : Parcelable.Creator<Identity> {
                override fun createFromParcel(parcel: Parcel): Identity =
                    Identity(parcel.createByteArray()!!, parcel.createByteArray()!!, parcel.createByteArray())

                override fun newArray(size: Int): Array<Identity?> = arrayOfNulls(size)
            }
    }
}
