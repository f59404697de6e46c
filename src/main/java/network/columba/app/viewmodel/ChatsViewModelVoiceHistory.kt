/*
 * Turns a stream of coarse call states into a stream of live-call ownership values from
 * ChatsViewModel. Each new state starts a fresh lookup and cancels the one before it. States that
 * are not live map straight to null.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import network.columba.app.rns.api.model.CallState

private fun liveCallOwnershipFlow(state: CallState, model: ChatsViewModel): Flow<LiveCallOwnership?> =
    flow {
        if (!state.isLiveCallState()) {
            emit(null)
            return@flow
        }

        // Retries every 500 ms until the ownership lookup succeeds.
        var result = model.currentLiveCallOwnership()
        while (true) {
            // A failed lookup is emitted as null, so collectors see null until a retry succeeds.
            emit(result.getOrNull())
            if (result.isSuccess) break
            delay(500)
            result = model.currentLiveCallOwnership()
        }
    }

private suspend fun FlowCollector<LiveCallOwnership?>.emitNullOnError(cause: Throwable) {
    emit(null)
}

@OptIn(ExperimentalCoroutinesApi::class)
private fun liveCallOwnershipsFor(
    coarseStates: Flow<CallState>,
    model: ChatsViewModel,
): Flow<LiveCallOwnership?> =
    coarseStates
        .flatMapLatest { coarseState -> liveCallOwnershipFlow(coarseState, model) }
        .catch { cause -> emitNullOnError(cause) }
