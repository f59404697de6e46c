/*
 * Binder stub that receives remote progress updates and pushes them into the producer scope it
 * wraps.
 */
package network.columba.app.rns.ipc.client

import kotlinx.coroutines.channels.ProducerScope
import network.columba.app.rns.api.model.TransferProgressUpdate
import network.columba.app.rns.ipc.callback.IRnsTransferProgressCallback

internal class ObserveTransferProgressCallback(
    private val scope: ProducerScope<TransferProgressUpdate>,
) : IRnsTransferProgressCallback.Stub() {
    // Null updates from the binder are dropped.
    override fun onTransferProgress(update: TransferProgressUpdate?) {
        if (update != null) {
            // trySend does not block the binder thread, and because its result is ignored, updates
            // that arrive after the channel closes are lost.
            scope.trySend(update)
        }
    }
}
