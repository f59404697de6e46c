/*
 * Passes each identity hash it receives to the view model's resolvePeerName; observeRemoteIdentity
 * filters out nulls before they reach this collector.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class RemoteIdentityCollector(
    private val viewModel: CallViewModel,
) : FlowCollector<String> {
    override suspend fun emit(hash: String) {
        viewModel.resolvePeerName(hash)
    }
}
