/*
 * Each Preferences snapshot from the upstream flow is turned into one normalized requester set,
 * with the repository doing the normalization.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps stored preferences to the normalized set of allowed telemetry requesters.
internal class TelemetryAllowedRequestersFlow(
    private val flow: Flow<Preferences>,
    private val repository: SettingsRepository,
) : Flow<Set<String>> {
    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        // Each collector starts its own upstream collection, and every snapshot yields exactly one
        // emission.
        flow.collect { prefs ->
            val raw =
                prefs[
                    SettingsRepository.PreferencesKeys.TELEMETRY_ALLOWED_REQUESTERS,
                ] ?: emptySet()
            // A missing key becomes an empty set, so normalization never receives null.
            collector.emit(repository.normalizeTelemetryAllowedRequesters(raw))
        }
    }
}
