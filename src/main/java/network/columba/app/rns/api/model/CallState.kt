package network.columba.app.rns.api.model

/**
 * Sealed so a `when` over states needs no else branch. Only the in-call states keep the remote
 * identityHash; terminal states carry none.
 */
sealed class CallState {
    /** Nothing happening */
    data object Idle : CallState()

    /** Inbound call received */
    data class Incoming(val identityHash: String) : CallState()

    /** Outbound call ringing at the remote side */
    data class Ringing(val identityHash: String) : CallState()

    /** Call connecting */
    data class Connecting(val identityHash: String) : CallState()

    /** Call established */
    data class Active(val identityHash: String) : CallState()

    /** Terminal: call ended */
    data object Ended : CallState()

    /** Terminal: remote is busy */
    data object Busy : CallState()

    /** Terminal: remote rejected the call */
    data object Rejected : CallState()
}
