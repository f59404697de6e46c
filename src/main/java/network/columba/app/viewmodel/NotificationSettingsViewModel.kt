package network.columba.app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import network.columba.app.repository.SettingsRepository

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
        val state: StateFlow<NotificationSettingsState> =
            combine(
                combine(
                    settingsRepository.notificationsEnabledFlow,
                    settingsRepository.notificationReceivedMessageFlow,
                    settingsRepository.notificationReceivedMessageFavoriteFlow,
                    settingsRepository.notificationHeardAnnounceFlow,
                ) { enabled, message, favorite, announce -> listOf(enabled, message, favorite, announce) },
                combine(
                    settingsRepository.notificationAnnounceDirectOnlyFlow,
                    settingsRepository.notificationAnnounceExcludeTcpFlow,
                    settingsRepository.notificationBleConnectedFlow,
                    settingsRepository.notificationBleDisconnectedFlow,
                ) { direct, excludeTcp, connected, disconnected -> listOf(direct, excludeTcp, connected, disconnected) },
            ) { a, b -> NotificationSettingsState(a[0], a[1], a[2], a[3], b[0], b[1], b[2], b[3]) }
                .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), NotificationSettingsState())

        fun setNotificationsEnabled(enabled: Boolean) = save { settingsRepository.saveNotificationsEnabled(enabled) }

        fun setReceivedMessage(enabled: Boolean) = save { settingsRepository.saveNotificationReceivedMessage(enabled) }

        fun setReceivedMessageFavorite(enabled: Boolean) = save { settingsRepository.saveNotificationReceivedMessageFavorite(enabled) }

        fun setHeardAnnounce(enabled: Boolean) = save { settingsRepository.saveNotificationHeardAnnounce(enabled) }

        fun setAnnounceDirectOnly(enabled: Boolean) = save { settingsRepository.saveNotificationAnnounceDirectOnly(enabled) }

        fun setAnnounceExcludeTcp(enabled: Boolean) = save { settingsRepository.saveNotificationAnnounceExcludeTcp(enabled) }

        fun setBleConnected(enabled: Boolean) = save { settingsRepository.saveNotificationBleConnected(enabled) }

        fun setBleDisconnected(enabled: Boolean) = save { settingsRepository.saveNotificationBleDisconnected(enabled) }

        private fun save(block: suspend () -> Unit) {
            viewModelScope.launch { block() }
        }
    }
