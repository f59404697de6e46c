package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlin.collections.emptySet
import kotlinx.coroutines.flow.FlowCollector

// Emits the normalized set of allowed telemetry requesters; a missing entry counts as empty.
class MappedRequestersCollector<T>(
    private val collector: FlowCollector<Set<String>>,
    private val repository: SettingsRepository,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // T is unchecked, so any value that is not Preferences throws ClassCastException here.
        val prefs = value as Preferences
        val raw = prefs[SettingsRepository.PreferencesKeys.TELEMETRY_ALLOWED_REQUESTERS] ?: emptySet()
        // Normalization runs on every emission, even when the stored set has not changed.
        collector.emit(repository.normalizeTelemetryAllowedRequesters(raw))
    }
}
