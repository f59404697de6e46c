package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that emits whether identity unlock is needed.
 * An unset preference counts as not needed.
 */
class NeedsIdentityUnlockFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    /**
     * Each collector starts its own upstream collection, and upstream errors propagate to the
     * collector uncaught.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { prefs ->
            collector.emit(prefs[SettingsRepository.PreferencesKeys.NEEDS_IDENTITY_UNLOCK] ?: false)
        }
    }
}
