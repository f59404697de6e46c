/*
 * Maps each upstream Preferences value to a NotificationPrivacyLevel for downstream, resolved from
 * the stored privacy level and the settings-corruption-recovered flag.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.data.model.NotificationPrivacyLevel

internal class NotificationPrivacyLevelCollector<T>(
    private val collector: FlowCollector<NotificationPrivacyLevel>
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    val preferences = value as Preferences
    // Only a stored true counts as recovered; a missing flag gives false.
    NotificationPrivacyLevel.resolve(
            preferences.get(SettingsRepository.PreferencesKeys.NOTIFICATION_PRIVACY_LEVEL),
            preferences.get(SETTINGS_CORRUPTION_RECOVERED) == true,
        )
        .also { collector.emit(it) }
    return Unit
  }
}
