/*
 * Publishes a Started event carrying how many new sharing sessions were created.
 */
package network.columba.app.service

import kotlinx.coroutines.flow.MutableSharedFlow

internal suspend fun emitStartedEvent(
    sharingEvents: MutableSharedFlow<SharingEvent>,
    newSessions: List<SharingSession>,
) {
    // An empty list still emits an event, as Started(0).
    sharingEvents.emit(SharingEvent.Started(newSessions.size))
}
