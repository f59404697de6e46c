/*
 * Exposes the settings screen's state as a flow that merges an array of source flows through the
 * coroutines library's internal combineInternal, which is reachable only because of the file-level
 * suppression.
 */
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
    private val combineTransform: (Nothing?, String, Pair<*, *>, SettingsViewModel) -> suspend FlowCollector<SettingsState>.(Array<Any?>) -> Unit,
) : Flow<SettingsState> {
    /**
     * Every collection builds a fresh transform and a fresh values array, so separate collectors
     * share no combine state.
     */
    override suspend fun collect(collector: FlowCollector<SettingsState>) {
        // CombineFlowValues yields a null-filled array sized to flows, giving the transform one
        // slot per source flow.
        collector.combineInternal(
            flows,
            CombineFlowValues(flows),
            combineTransform(null, defaultName, identityInfo, viewModel),
        )
    }
}
