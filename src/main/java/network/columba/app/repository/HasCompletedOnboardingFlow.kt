package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream `Preferences` snapshot to whether onboarding has been
 * completed, treating a missing value as `false`.
 */
internal class HasCompletedOnboardingFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Emits on every snapshot, so changes to unrelated keys repeat the same value; nothing
        // here removes duplicates.
        upstream.collect { prefs ->
            collector.emit(prefs[SettingsRepository.PreferencesKeys.HAS_COMPLETED_ONBOARDING] ?: false)
        }
    }
}
