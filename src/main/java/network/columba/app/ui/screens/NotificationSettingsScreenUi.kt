@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package network.columba.app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import network.columba.app.R
import network.columba.app.ui.screens.settings.cards.SettingsSwitchRow
import network.columba.app.viewmodel.NotificationSettingsViewModel

/** Which events raise a notification: messages, announces and BLE connections. */
@Composable
fun NotificationSettingsScreen(
    onBackClick: () -> Unit,
    viewModel: NotificationSettingsViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.settings_notifications_title)) },
                navigationIcon = {
                    IconButton(onClick = onBackClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back)) }
                },
            )
        },
    ) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            SettingsSwitchRow(stringResource(R.string.notif_settings_enabled), state.notificationsEnabled, viewModel::setNotificationsEnabled)
            if (state.notificationsEnabled) {
                SettingsSwitchRow(stringResource(R.string.notif_settings_received_message), state.receivedMessage, viewModel::setReceivedMessage)
                SettingsSwitchRow(stringResource(R.string.notif_settings_received_favorite), state.receivedMessageFavorite, viewModel::setReceivedMessageFavorite)
                SettingsSwitchRow(stringResource(R.string.notif_settings_heard_announce), state.heardAnnounce, viewModel::setHeardAnnounce)
                SettingsSwitchRow(stringResource(R.string.notif_settings_announce_direct_only), state.announceDirectOnly, viewModel::setAnnounceDirectOnly)
                SettingsSwitchRow(stringResource(R.string.notif_settings_announce_exclude_tcp), state.announceExcludeTcp, viewModel::setAnnounceExcludeTcp)
                SettingsSwitchRow(stringResource(R.string.notif_settings_ble_connected), state.bleConnected, viewModel::setBleConnected)
                SettingsSwitchRow(stringResource(R.string.notif_settings_ble_disconnected), state.bleDisconnected, viewModel::setBleDisconnected)
            }
        }
    }
}
