/*
 * Collects the connected-peers flow and passes each BLE state to a BluetoothStateCollector. This
 * suspends while collecting.
 */
package network.columba.app.viewmodel

class ObserveBluetoothStateJob(private val viewModel: InterfaceManagementViewModel) {
    suspend operator fun invoke() {
        viewModel.bleStatusRepository.connectedPeersFlow.collect(BluetoothStateCollector(viewModel))
    }
}
