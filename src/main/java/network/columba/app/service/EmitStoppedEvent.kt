/*
 * Publishes a Stopped event carrying the destination hash whose sharing session ended.
 */
package network.columba.app.service

import kotlinx.coroutines.flow.MutableSharedFlow

internal suspend fun emitStoppedEvent(
    sharingEvents: MutableSharedFlow<SharingEvent>,
    destinationHash: String,
) {
    sharingEvents.emit(SharingEvent.Stopped(destinationHash))
}
