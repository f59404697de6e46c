package network.columba.app.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// Extension property for DataStore
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

/**
 * Both flows read the same "settings" DataStore. An unset propagation flag reads as true, and an
 * unset manual node reads as null.
 */
class SettingsRepository(
    private val context: Context,
) {
    private object PreferencesKeys {
        /**
         * These key names are what gets stored on disk, so renaming one drops values already saved
         * under the old name.
         */
        val TRY_PROPAGATION_ON_FAIL = booleanPreferencesKey("try_propagation_on_fail")
        val MANUAL_PROPAGATION_NODE = stringPreferencesKey("manual_propagation_node")
    }

    // Try propagation on fail setting
    val tryPropagationOnFail: Flow<Boolean> =
        context.dataStore.data.map { preferences ->
            preferences[PreferencesKeys.TRY_PROPAGATION_ON_FAIL] ?: true
        }

    // Manual propagation node setting
    val manualPropagationNode: Flow<String?> =
        context.dataStore.data.map { preferences ->
            preferences[PreferencesKeys.MANUAL_PROPAGATION_NODE]
        }
}
