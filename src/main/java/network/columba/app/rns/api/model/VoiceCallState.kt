package network.columba.app.rns.api.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Voice call state information.
 *
 * @property status Call status
 * @property isActive Whether a call is currently in progress
 * @property isMuted Whether the microphone is muted
 * @property remoteIdentity Identity of the remote peer, if any
 * @property profile Codec profile in use, if any
 * @property callAttemptId Identifier of the call attempt, if any
 */
data class VoiceCallState(
    val status: String,
    val isActive: Boolean,
    val isMuted: Boolean,
    val remoteIdentity: String?,
    val profile: String?,
    val callAttemptId: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Field order must match the reads in createFromParcel, since a Parcel holds values by
        // position only.
        dest.writeString(status)
        // Booleans are written as 1 or 0, and any nonzero value reads back as true.
        dest.writeInt(if (isActive) 1 else 0)
        dest.writeInt(if (isMuted) 1 else 0)
        dest.writeString(remoteIdentity)
        dest.writeString(profile)
        dest.writeString(callAttemptId)
    }

    class Creator : Parcelable.Creator<VoiceCallState> {
        /**
         * status is non-null when written, so the non-null assertion holds for parcels from
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): VoiceCallState =
            VoiceCallState(
                status = parcel.readString()!!,
                isActive = parcel.readInt() != 0,
                isMuted = parcel.readInt() != 0,
                remoteIdentity = parcel.readString(),
                profile = parcel.readString(),
                callAttemptId = parcel.readString(),
            )

        override fun newArray(size: Int): Array<VoiceCallState?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoiceCallState> = Creator()
    }
}
