/*
 * Emits threadMainFlow's values only for a group key with a non-null hash; every other key emits a
 * single null.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

internal suspend fun FlowCollector<ThreadDetailState?>.transformThreadFlow(
    model: MessagingViewModel,
    key: Pair<String?, Boolean>,
) {
    val hash: String? = key.first
    val isGroup = key.second
    val flow: Flow<ThreadDetailState?> =
        if (hash == null) {
            flowOf(null)
        } else if (isGroup) {
            // The flow builder delays the threadMainFlow call until this inner flow is collected.
            flow { emitAll(model.threadMainFlow(hash)) }
        } else {
            flowOf(null)
        }
    emitAll(flow)
}
