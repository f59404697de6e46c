/*
 * Publishes a Blocked event on the shared flow, suspending until the flow accepts it.
 */
package network.columba.app.service

import kotlinx.coroutines.flow.MutableSharedFlow

internal suspend fun emitBlockedEvent(sharingEvents: MutableSharedFlow<SharingEvent>) {
    sharingEvents.emit(SharingEvent.Blocked)
}
