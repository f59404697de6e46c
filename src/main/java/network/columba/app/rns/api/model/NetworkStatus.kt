/*
 * Models the stack's lifecycle as four singleton states plus an ERROR state that carries a
 * message. Each status is parcelled by its subclass's simple name. CREATOR maps that name back to
 * the same singleton object, so identity comparisons still hold after reading. It reads a message
 * only for ERROR.
 */
package network.columba.app.rns.api.model

import android.os.Parcel
import android.os.Parcelable

/** Lifecycle state of the network stack. */
sealed class NetworkStatus : Parcelable {
    data object INITIALIZING : NetworkStatus()

    data object CONNECTING : NetworkStatus()

    data object READY : NetworkStatus()

    data object SHUTDOWN : NetworkStatus()

    data class ERROR(val message: String) : NetworkStatus()

    override fun describeContents(): Int = 0

    // The subclass name goes first; ERROR adds its message.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(javaClass.simpleName)
        if (this is ERROR) dest.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NetworkStatus> =
            object : Parcelable.Creator<NetworkStatus> {
                // Any tag not matched here becomes SHUTDOWN, whether it is SHUTDOWN's own tag, an
                // unknown name or null. A missing ERROR message becomes an empty string.
                override fun createFromParcel(parcel: Parcel): NetworkStatus =
                    when (parcel.readString()) {
                        "INITIALIZING" -> INITIALIZING
                        "CONNECTING" -> CONNECTING
                        "READY" -> READY
                        "ERROR" -> ERROR(parcel.readString().orEmpty())
                        else -> SHUTDOWN
                    }

                override fun newArray(size: Int): Array<NetworkStatus?> = arrayOfNulls(size)
            }
    }
}
