package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that emits whether the user has seen the crash reporting prompt.
 * An unset preference counts as not seen.
 */
class CrashReportingPromptFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Emits once per upstream Preferences snapshot, so changes to unrelated keys repeat the
        // current value.
        upstream.collect { prefs ->
            collector.emit(prefs[SettingsRepository.PreferencesKeys.HAS_SEEN_CRASH_REPORTING_PROMPT] ?: false)
        }
    }
}
