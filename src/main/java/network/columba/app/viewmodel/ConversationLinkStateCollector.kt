/*
 * Wraps a link-state collector and relays every value unchanged, so it can stand in wherever a
 * FlowCollector of link states is expected.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector

import network.columba.app.service.ConversationLinkManager

/** Pass-through collector that forwards each link state downstream. */
internal class ConversationLinkStateCollector(
    private val downstream: FlowCollector<ConversationLinkManager.LinkState>,
) : FlowCollector<ConversationLinkManager.LinkState> {
    override suspend fun emit(value: ConversationLinkManager.LinkState) {
        // Suspends until downstream handles the value, so backpressure and any thrown exception
        // reach the upstream emitter.
        downstream.emit(value)
    }
}
