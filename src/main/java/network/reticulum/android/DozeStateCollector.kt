/*
 * Logs each doze state it receives at debug level under the ReticulumService tag and does nothing
 * else with it.
 */
package network.reticulum.android

internal object DozeStateCollector : kotlinx.coroutines.flow.FlowCollector<DozeState> {
    override suspend fun emit(value: DozeState) {
        android.util.Log.d("ReticulumService", "Doze state changed: $value")
    }
}
