/*
 * Turns each emitted network status into a service status string, runs the application's service
 * block with it on the IO dispatcher, then refreshes the service notification.
 */
package network.columba.app

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

import network.columba.app.rns.api.model.NetworkStatus

class NetworkStatusCollector(
    private val application: ColumbaApplication,
) : FlowCollector<NetworkStatus> {
    override suspend fun emit(value: NetworkStatus) {
        val serviceStatus = application.networkStatusToServiceString(value)
        withContext(Dispatchers.IO) {
            application.onCreateServiceBlock(serviceStatus)
        }
        // Runs only after the IO block finishes, back on the collector's own dispatcher.
        application.updateServiceNotification(serviceStatus)
    }
}
