/*
 * Turns a DataStore preferences flow into the string set stored under EXPANDED_CHAT_CARDS,
 * emitting one set per preferences value.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class ExpandedChatCardsFlow(
    private val flow: Flow<Preferences>,
) : Flow<Set<String>> {
    /**
     * Each collect call subscribes to the wrapped flow anew, and a missing key yields an empty set
     * instead of null.
     */
    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        flow
            .map { preferences ->
                preferences[SettingsRepository.PreferencesKeys.EXPANDED_CHAT_CARDS] ?: emptySet()
            }.collect(collector)
    }
}
