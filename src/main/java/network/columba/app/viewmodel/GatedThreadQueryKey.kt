package network.columba.app.viewmodel

/**
 * Key for the gated thread query: the peer hash paired with whether the thread
 * is open.
 */
internal fun gatedThreadQueryKey(
    peerHash: String?,
    threadIsOpen: Boolean,
): Pair<String?, Boolean> = peerHash to threadIsOpen
