package network.columba.app.service

/** State tracking for pending interface configuration changes. */
data class PendingInterfaceChanges(
    val hasPendingChanges: Boolean = false,
    val interfaceIds: Set<Long> = emptySet(),
)
