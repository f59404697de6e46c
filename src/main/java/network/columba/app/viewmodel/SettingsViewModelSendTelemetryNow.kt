/*
 * Asks the telemetry collector manager to send telemetry right away. It maps each send outcome to
 * a localized string and emits that on the collector message flow. An error also passes its
 * message text as a format argument.
 */
package network.columba.app.viewmodel

import android.util.Log
import network.columba.app.R
import network.columba.app.service.TelemetrySendResult

/**
 * Manual send; its result goes out as a [SettingsViewModel.telemetryCollectorMessage]. Any exception
 * from the collector manager reaches the caller.
 */
internal suspend fun SettingsViewModel.sendTelemetryNow() {
    Log.d("SettingsViewModel", "User triggered manual telemetry send")
    val message =
        when (val result = telemetryCollectorManager.sendTelemetryNow()) {
            // Only Error carries data. Every other outcome maps to a fixed string with no
            // arguments.
            TelemetrySendResult.Success -> UiMessage.Text(R.string.settings_location_group_sent)
            TelemetrySendResult.NoCollectorConfigured -> UiMessage.Text(R.string.settings_location_group_no_host)
            TelemetrySendResult.NetworkNotReady -> UiMessage.Text(R.string.settings_location_group_not_ready)
            TelemetrySendResult.NoLocationAvailable -> UiMessage.Text(R.string.settings_location_group_no_location)
            is TelemetrySendResult.Error -> UiMessage.Text(R.string.settings_location_group_send_failed, listOf(result.message))
        }
    _telemetryCollectorMessage.emit(message)
}
