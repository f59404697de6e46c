@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package network.columba.app.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * Combines the settings flows into a [SettingsState].
 */
class SettingsStateCombineFlow(
    private val flows: Array<Flow<*>>,
    private val defaultName: String,
    private val identityInfo: Pair<*, *>,
    private val viewModel: SettingsViewModel,
) : Flow<SettingsState> {
    override suspend fun collect(collector: FlowCollector<SettingsState>) {
        // combineInternal is an internal kotlinx.coroutines API, reachable only through the
        // file-level suppression. No state is emitted until every flow has emitted once.
        collector.combineInternal(
            flows,
            CombineFlowValues(flows),
            CombineTransform(null, defaultName, identityInfo, viewModel),
        )
    }
}
