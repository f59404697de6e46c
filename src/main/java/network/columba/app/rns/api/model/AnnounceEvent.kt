/*
 * Models a heard announce as one of three subclasses and carries it across a Parcel by hand.
 * writeToParcel writes the subclass's simple name first, then the shared fields in a fixed order.
 * CREATOR reads them back in that same order and picks the subclass from the name, so the two
 * lists must change together. A name it does not recognise, or a missing one, gives PeerAnnounce.
 */
package network.columba.app.rns.api.model

import android.os.Parcel
import android.os.Parcelable

/**
 * An announce heard on the network. The subclass tells which kind of destination announced.
 */
sealed class AnnounceEvent : Parcelable {
    abstract val destinationHash: String
    abstract val identityHash: String?
    abstract val publicKey: ByteArray?
    abstract val appData: ByteArray?
    abstract val aspect: String?
    abstract val displayName: String?
    abstract val hops: Int
    abstract val timestamp: Long
    abstract val interfaceName: String?

    /** Any announce that is not one of the LXMF kinds below. */
    data class PeerAnnounce(
        override val destinationHash: String,
        override val identityHash: String?,
        override val publicKey: ByteArray?,
        override val appData: ByteArray?,
        override val aspect: String?,
        override val displayName: String?,
        override val hops: Int,
        override val timestamp: Long,
        override val interfaceName: String? = null,
    ) : AnnounceEvent()

    /** An `lxmf.delivery` announce. */
    data class LxmfDeliveryAnnounce(
        override val destinationHash: String,
        override val identityHash: String?,
        override val publicKey: ByteArray?,
        override val appData: ByteArray?,
        override val displayName: String?,
        override val hops: Int,
        override val timestamp: Long,
        override val interfaceName: String? = null,
        override val aspect: String? = "lxmf.delivery",
    ) : AnnounceEvent()

    /** An `lxmf.propagation` announce. */
    data class PropagationNodeAnnounce(
        override val destinationHash: String,
        override val identityHash: String?,
        override val publicKey: ByteArray?,
        override val appData: ByteArray?,
        override val displayName: String?,
        override val hops: Int,
        override val timestamp: Long,
        override val interfaceName: String? = null,
        override val aspect: String? = "lxmf.propagation",
    ) : AnnounceEvent()

    override fun describeContents(): Int = 0

    // The subclass name comes first so CREATOR can rebuild the same kind.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The tag is the runtime class's simple name, so renaming a subclass changes what is
        // written, and CREATOR would then rebuild it as a PeerAnnounce.
        dest.writeString(javaClass.simpleName)
        dest.writeString(destinationHash)
        dest.writeString(identityHash)
        // writeByteArray writes a length before the bytes, or -1 for null, and createByteArray
        // reads that back, so a null key or null app data stays null.
        dest.writeByteArray(publicKey)
        dest.writeByteArray(appData)
        dest.writeString(aspect)
        dest.writeString(displayName)
        dest.writeInt(hops)
        dest.writeLong(timestamp)
        dest.writeString(interfaceName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnnounceEvent> =
            object : Parcelable.Creator<AnnounceEvent> {
                override fun createFromParcel(p: Parcel): AnnounceEvent {
                    val kind = p.readString()
                    val dest = p.readString()!!
                    val identity = p.readString()
                    val key = p.createByteArray()
                    val data = p.createByteArray()
                    val aspect = p.readString()
                    val name = p.readString()
                    val hops = p.readInt()
                    val ts = p.readLong()
                    val iface = p.readString()
                    // The aspect read from the parcel is passed explicitly and replaces each LXMF
                    // kind's default aspect. For example, a parcel tagged "LxmfDeliveryAnnounce"
                    // with a null aspect comes back with aspect null, not "lxmf.delivery".
                    // PeerAnnounce takes the aspect as its fifth argument rather than its last.
                    return when (kind) {
                        "LxmfDeliveryAnnounce" -> LxmfDeliveryAnnounce(dest, identity, key, data, name, hops, ts, iface, aspect)
                        "PropagationNodeAnnounce" -> PropagationNodeAnnounce(dest, identity, key, data, name, hops, ts, iface, aspect)
                        else -> PeerAnnounce(dest, identity, key, data, aspect, name, hops, ts, iface)
                    }
                }

                override fun newArray(size: Int): Array<AnnounceEvent?> = arrayOfNulls(size)
            }
    }
}
