/*
 * Writes a CallState into a Parcel as an int kind code followed by a nullable string, and rebuilds
 * it on read. write and read must keep this order, and both depend on the order of kinds.
 */
package network.columba.app.rns.ipc

import android.os.Parcel
import network.columba.app.rns.api.model.CallState

/**
 * Parcel form of [CallState] for IRnsCallStateCallback: a kind code (-1 for null), then the
 * identity hash for the kinds that carry one.
 */
object CallStateParcel {
    private val kinds = listOf("Idle", "Incoming", "Ringing", "Connecting", "Active", "Ended", "Busy", "Rejected")

    @JvmStatic
    fun write(dest: Parcel, state: CallState?) {
        // The code is the index of the class's simple name in kinds, e.g. Active gives 4. A class
        // not in the list also gives -1, which reads back as null.
        dest.writeInt(if (state == null) -1 else kinds.indexOf(state.javaClass.simpleName))
        dest.writeString(state?.let(::identityOf))
    }

    @JvmStatic
    fun read(source: Parcel): CallState? {
        val kind = source.readInt()
        // A missing string reads as "", so a kind that carries a hash never gets null.
        val hash = source.readString().orEmpty()
        // -1 or any out-of-range code yields null.
        return when (kinds.getOrNull(kind)) {
            null -> null
            "Incoming" -> CallState.Incoming(hash)
            "Ringing" -> CallState.Ringing(hash)
            "Connecting" -> CallState.Connecting(hash)
            "Active" -> CallState.Active(hash)
            "Ended" -> CallState.Ended
            "Busy" -> CallState.Busy
            "Rejected" -> CallState.Rejected
            else -> CallState.Idle
        }
    }

    private fun identityOf(state: CallState): String? =
        when (state) {
            is CallState.Incoming -> state.identityHash
            is CallState.Ringing -> state.identityHash
            is CallState.Connecting -> state.identityHash
            is CallState.Active -> state.identityHash
            else -> null
        }
}
