package network.columba.app.viewmodel

import androidx.datastore.preferences.core.edit
import network.columba.app.data.model.NotificationPrivacyLevel
import network.columba.app.repository.saveNotificationPrivacyLevelEdit

/** Stores the level; the service process sees it through the notification mirror. */
internal suspend fun SettingsViewModel.setNotificationPrivacyLevel(level: NotificationPrivacyLevel) {
    settingsRepository.dataStore.edit { saveNotificationPrivacyLevelEdit(it, level) }
    settingsRepository.syncNotificationMirror()
}
