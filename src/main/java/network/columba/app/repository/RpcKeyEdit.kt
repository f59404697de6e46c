/*
 * Applies the captured RPC key to the given mutable preferences when invoked.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

internal class RpcKeyEdit(private val rpcKey: String?) {
    suspend operator fun invoke(prefs: MutablePreferences) {
        if (rpcKey != null) {
            prefs[SettingsRepository.PreferencesKeys.RPC_KEY] = rpcKey
        } else {
            // A null key removes the entry, so later reads find no key at all.
            prefs.remove(SettingsRepository.PreferencesKeys.RPC_KEY)
        }
    }
}
