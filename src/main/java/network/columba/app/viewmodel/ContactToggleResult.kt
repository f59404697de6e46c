package network.columba.app.viewmodel

/**
 * Outcome of a contact add/remove toggle. Success cases carry no payload; [Error] carries
 * a typed reason and an optional [Error.detail], which is `null` unless given.
 */
sealed class ContactToggleResult {
    data object Added : ContactToggleResult()

    data object Removed : ContactToggleResult()

    /**
     * Two errors with equal reason and detail compare equal, since this is a data class.
     */
    data class Error(
        val reason: ContactToggleErrorReason,
        val detail: String? = null,
    ) : ContactToggleResult()
}
