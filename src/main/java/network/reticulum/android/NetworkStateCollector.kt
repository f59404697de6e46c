/*
 * Logs each network state it receives at debug level under the ReticulumService tag and does
 * nothing else with it.
 */
package network.reticulum.android

internal object NetworkStateCollector : kotlinx.coroutines.flow.FlowCollector<NetworkState> {
    override suspend fun emit(value: NetworkState) {
        android.util.Log.d("ReticulumService", "Network state changed: $value")
    }
}
