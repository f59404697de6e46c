package network.columba.app.repository

import kotlinx.coroutines.flow.FlowCollector

import androidx.datastore.preferences.core.Preferences

/**
 * Emits the default delivery method from a [Preferences] object, or "direct" when it is not set.
 */
class SettingsRepositoryMap26Collector<T>(
    private val collector: FlowCollector<String>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The type parameter admits any T, but any non-Preferences value throws ClassCastException
        // here.
        value as Preferences
        // An unset key falls back to "direct".
        val deliveryMethod = value[SettingsRepository.PreferencesKeys.DEFAULT_DELIVERY_METHOD] ?: "direct"

        collector.emit(deliveryMethod)
    }
}
