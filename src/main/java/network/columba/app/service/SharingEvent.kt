package network.columba.app.service

/**
 * Events reported while sharing.
 */
sealed class SharingEvent {
    /** Emitted when sharing begins for [contactCount] contacts. */
    data class Started(val contactCount: Int) : SharingEvent()

    /** Emitted when sharing is blocked. */
    data object Blocked : SharingEvent()

    /** Emitted when [count] sharing sessions have expired. */
    data class SessionsExpired(val count: Int) : SharingEvent()

    /** Emitted when sharing is stopped. */
    data class Stopped(val destinationHash: String?) : SharingEvent()

    /** Emitted when an error occurs during sharing. */
    data class Error(val message: String) : SharingEvent()
}
