/*
 * Adapts the view model into a flow collector, so that each collected FlashState is passed
 * unchanged to handleFlashState.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector

import network.columba.app.rns.host.flasher.RNodeFlasher

internal class FlashStateCollector(
    private val model: FlasherViewModel,
) : FlowCollector<RNodeFlasher.FlashState> {
    override suspend fun emit(value: RNodeFlasher.FlashState) {
        model.handleFlashState(value)
    }
}
