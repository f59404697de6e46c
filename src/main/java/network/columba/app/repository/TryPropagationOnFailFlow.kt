package network.columba.app.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Extension property to observe the try-propagation-on-fail setting.
 * Defaults to true.
 */
val SettingsRepository.tryPropagationOnFail: Flow<Boolean>
    get() = context.dataStore.data.map { preferences ->
        preferences[SettingsRepository.PreferencesKeys.TRY_PROPAGATION_ON_FAIL] ?: true
    }
