/*
 * Copies each Boolean the collected flow emits into the manager's masterEnabled field.
 */
package network.columba.app.service

import kotlinx.coroutines.flow.FlowCollector

class EnabledFlowCollector(
    private val manager: LocationSharingManager,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        manager.masterEnabled = value
    }
}
