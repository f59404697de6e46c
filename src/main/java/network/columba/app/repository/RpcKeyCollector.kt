/*
 * Passes each preferences snapshot downstream as only its RPC key value.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

class RpcKeyCollector<T>(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An unset key reads as null and is emitted anyway.
        val key = value[SettingsRepository.PreferencesKeys.RPC_KEY]
        collector.emit(key)
    }
}
