/*
 * Routes each refusal to enable telemetry to a collector that emits a location-sharing hint
 * message for the UI.
 */
package network.columba.app.viewmodel

suspend fun SettingsViewModel.monitorTelemetryCollector() {
    telemetryCollectorManager.setEnabledRefused.collect(TelemetryEnableRefusedCollector(this))
}
