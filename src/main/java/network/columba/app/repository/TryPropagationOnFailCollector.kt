/*
 * Reduces each preferences snapshot it receives to one Boolean and forwards it to the wrapped
 * collector.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/** Emits the try-propagation-on-fail setting; an unset key is true. */
internal class TryPropagationOnFailCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Nothing filters duplicates, so changes to unrelated keys repeat the same value.
        collector.emit(value[SettingsRepository.PreferencesKeys.TRY_PROPAGATION_ON_FAIL] ?: true)
    }
}
