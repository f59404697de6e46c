/*
 * Backs the notification settings screen by reading eight boolean switches from the settings
 * DataStore and writing each one back when it changes. The switches come from the repository's
 * enabled flow, the shared flow builders that take prefs, and the local flag helper. They are
 * merged into one NotificationSettingsState that the screen observes. Every setter goes through
 * save, which edits the DataStore and then syncs the cross-process mirror. The state changes when
 * the DataStore emits the edit, not directly from the setter.
 */
package network.columba.app.viewmodel

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import network.columba.app.repository.NotificationAnnounceDirectOnlyFlow
import network.columba.app.repository.NotificationAnnounceExcludeTcpFlow
import network.columba.app.repository.NotificationHeardAnnounceFlow
import network.columba.app.repository.NotificationReceivedMessageFavoriteFlow
import network.columba.app.repository.NotificationReceivedMessageFlow
import network.columba.app.repository.SettingsRepository
import network.columba.app.repository.SettingsRepository.PreferencesKeys

/** Which events raise a notification. */
data class NotificationSettingsState(
    val notificationsEnabled: Boolean = true,
    val receivedMessage: Boolean = true,
    val receivedMessageFavorite: Boolean = true,
    val heardAnnounce: Boolean = false,
    val announceDirectOnly: Boolean = true,
    val announceExcludeTcp: Boolean = true,
    val bleConnected: Boolean = false,
    val bleDisconnected: Boolean = false,
)

/** The notification settings screen: the master switch and one switch per kind of event. */
@HiltViewModel
class NotificationSettingsViewModel
    @Inject
    constructor(
        private val settingsRepository: SettingsRepository,
    ) : ViewModel() {
        // A getter, so each use reads the repository's DataStore data flow afresh.
        private val prefs: Flow<Preferences> get() = settingsRepository.dataStore.data

        // Maps each preferences snapshot to one key's value and falls back to default when the key
        // was never written. For example, an unset BLE-connected key reads as false.
        private fun flag(
            key: Preferences.Key<Boolean>,
            default: Boolean,
        ): Flow<Boolean> = prefs.map { it[key] ?: default }

        // The eight flows are split into two groups of four, each packed into a list, and the
        // outer lambda unpacks them by position. The list order must match the constructor order
        // of NotificationSettingsState. stateIn keeps collecting for five seconds after the last
        // subscriber leaves, so a short gap does not restart the read. Until the first DataStore
        // value arrives, readers see the defaults of NotificationSettingsState().
        val state: StateFlow<NotificationSettingsState> =
            combine(
                combine(
                    settingsRepository.notificationsEnabledFlow,
                    NotificationReceivedMessageFlow(prefs),
                    NotificationReceivedMessageFavoriteFlow(prefs),
                    NotificationHeardAnnounceFlow(prefs),
                ) { enabled, message, favorite, announce -> listOf(enabled, message, favorite, announce) },
                combine(
                    NotificationAnnounceDirectOnlyFlow(prefs),
                    NotificationAnnounceExcludeTcpFlow(prefs),
                    flag(PreferencesKeys.NOTIFICATION_BLE_CONNECTED, false),
                    flag(PreferencesKeys.NOTIFICATION_BLE_DISCONNECTED, false),
                ) { direct, excludeTcp, connected, disconnected -> listOf(direct, excludeTcp, connected, disconnected) },
            ) { a, b -> NotificationSettingsState(a[0], a[1], a[2], a[3], b[0], b[1], b[2], b[3]) }
                .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), NotificationSettingsState())

        // Each setter returns as soon as save has launched its coroutine; the write itself
        // finishes later in the view-model scope.
        fun setNotificationsEnabled(enabled: Boolean) = save(PreferencesKeys.NOTIFICATIONS_ENABLED, enabled)

        fun setReceivedMessage(enabled: Boolean) = save(PreferencesKeys.NOTIFICATION_RECEIVED_MESSAGE, enabled)

        fun setReceivedMessageFavorite(enabled: Boolean) = save(PreferencesKeys.NOTIFICATION_RECEIVED_MESSAGE_FAVORITE, enabled)

        fun setHeardAnnounce(enabled: Boolean) = save(PreferencesKeys.NOTIFICATION_HEARD_ANNOUNCE, enabled)

        fun setAnnounceDirectOnly(enabled: Boolean) = save(PreferencesKeys.NOTIFICATION_ANNOUNCE_DIRECT_ONLY, enabled)

        fun setAnnounceExcludeTcp(enabled: Boolean) = save(PreferencesKeys.NOTIFICATION_ANNOUNCE_EXCLUDE_TCP, enabled)

        fun setBleConnected(enabled: Boolean) = save(PreferencesKeys.NOTIFICATION_BLE_CONNECTED, enabled)

        fun setBleDisconnected(enabled: Boolean) = save(PreferencesKeys.NOTIFICATION_BLE_DISCONNECTED, enabled)

        private fun save(
            key: Preferences.Key<Boolean>,
            value: Boolean,
        ) {
            viewModelScope.launch {
                // The edit comes first, so the mirror sync runs only after the new value is stored
                // and copies it. If the edit throws, the sync is skipped.
                settingsRepository.dataStore.edit { it[key] = value }
                // The service process reads these switches from the cross-process mirror.
                settingsRepository.syncNotificationMirror()
            }
        }
    }
