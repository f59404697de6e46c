/*
 * Logs each battery optimization status it receives at info level under the ReticulumService tag.
 */
package network.reticulum.android

internal object BatteryOptimizationStatusCollector : kotlinx.coroutines.flow.FlowCollector<BatteryOptimizationStatus> {
    override suspend fun emit(value: BatteryOptimizationStatus) {
        android.util.Log.i("ReticulumService", "Battery optimization status: $value")
    }
}
