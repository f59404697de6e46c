/*
 * Forwards each isSending emission into the view model state, suspending while collecting.
 */
package network.columba.app.viewmodel

internal suspend fun SettingsViewModel.collectTelemetrySending() {
    telemetryCollectorManager.isSending.collect(TelemetrySendingCollector(this))
}
