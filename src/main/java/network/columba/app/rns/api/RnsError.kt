package network.columba.app.rns.api

import android.os.Parcel
import android.os.Parcelable

/** Error of a backend call; Parcelable so result callbacks can carry it across the binder. */
sealed class RnsError : Parcelable {
    abstract val message: String

    /** The network stack is not running (not yet initialized, or shut down). */
    data object BackendNotReady : RnsError() {
        override val message: String get() = "RNS backend not ready"
    }

    /** No identity is known for the destination [hash]. */
    data class IdentityNotFound(val hash: String) : RnsError() {
        override val message: String get() = "Identity not found for $hash"
    }

    /** Any other failure; [cause] names the original exception type, when there was one. */
    data class Generic(override val message: String, val cause: String?) : RnsError()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        when (this) {
            BackendNotReady -> dest.writeInt(0)
            is IdentityNotFound -> {
                dest.writeInt(1)
                dest.writeString(hash)
            }
            is Generic -> {
                dest.writeInt(2)
                dest.writeString(message)
                dest.writeString(cause)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RnsError> =
            object : Parcelable.Creator<RnsError> {
                override fun createFromParcel(parcel: Parcel): RnsError =
                    when (parcel.readInt()) {
                        0 -> BackendNotReady
                        1 -> IdentityNotFound(parcel.readString().orEmpty())
                        else -> Generic(parcel.readString().orEmpty(), parcel.readString())
                    }

                override fun newArray(size: Int): Array<RnsError?> = arrayOfNulls(size)
            }
    }
}

/** Exception form of an [RnsError], thrown by backend code and rebuilt on the client side. */
class RnsException(
    val error: RnsError,
) : Exception(error.message)
