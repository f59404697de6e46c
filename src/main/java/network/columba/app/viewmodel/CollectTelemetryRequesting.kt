/*
 * Forwards each isRequesting emission into the view model state, suspending while collecting.
 */
package network.columba.app.viewmodel

internal suspend fun SettingsViewModel.collectTelemetryRequesting() {
    telemetryCollectorManager.isRequesting.collect(TelemetryRequestingCollector(this))
}
