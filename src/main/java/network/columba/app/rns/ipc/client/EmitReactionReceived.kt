/*
 * Suspending helper that emits one received reaction into a shared flow.
 */
package network.columba.app.rns.ipc.client

import kotlinx.coroutines.flow.MutableSharedFlow

internal suspend fun MutableSharedFlow<String>.emitReactionReceived(reaction: String) {
    emit(reaction)
}
