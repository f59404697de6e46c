/*
 * Shows the state of the Bluetooth LE connections held by BleConnectionsViewModel and lets the
 * user disconnect peers. The view model's periodic refresh is tied to the screen's time in
 * composition. It is started when the screen enters, and StopRefreshOnDispose is returned as the
 * disposal step. The body switches on the collected ui state: a spinner while loading, or a prompt
 * with a request to enable Bluetooth when it is off. It shows the error text on failure, and on
 * success a lazy list whose rows come from ConnectionItemContent.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package network.columba.app.ui.screens

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import network.columba.app.R
import network.columba.app.data.model.BleConnectionInfo
import network.columba.app.data.model.BleConnectionsState
import network.columba.app.viewmodel.BleConnectionsViewModel

/** The BLE peers connected now, refreshed while shown, each with a disconnect action. */
@Composable
fun BleConnectionStatusScreen(
    onBackClick: () -> Unit,
    viewModel: BleConnectionsViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val uiState by viewModel.uiState.collectAsState()
    // The effect is keyed on the view model, so a different view model instance disposes the old
    // effect and starts the refresh again. The returned StopRefreshOnDispose runs when the screen
    // leaves composition or the key changes.
    DisposableEffect(viewModel) {
        viewModel.startPeriodicRefresh()
        StopRefreshOnDispose(viewModel)
    }
    // The top bar's action button calls startPeriodicRefresh again rather than a separate one-off
    // refresh.
    Scaffold(
        topBar = {
            TopAppBar(
                title = `ComposableSingletons$BleConnectionStatusScreenKt`.`lambda$_2031458515`,
                navigationIcon = { IconButton(onClick = onBackClick, content = `ComposableSingletons$BleConnectionStatusScreenKt`.`lambda$_1114697075`) },
                actions = { IconButton(onClick = viewModel::startPeriodicRefresh, content = `ComposableSingletons$BleConnectionStatusScreenKt`.`lambda$1406849856`) },
            )
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
            when (val state = uiState) {
                BleConnectionsState.Loading -> CircularProgressIndicator()
                // Bluetooth off: why nothing connects, and the button that turns it on.
                BleConnectionsState.BluetoothDisabled ->
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        `ComposableSingletons$BleConnectionStatusScreenKt`.`lambda$_1082609139`(this)
                        // FLAG_ACTIVITY_NEW_TASK is added because the Compose context need not be
                        // an Activity, and Android requires that flag when an activity is started
                        // from a non-Activity context. startActivity is used rather than a result
                        // launcher, so the screen gets no answer back from the request.
                        Button(
                            onClick = { context.startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) },
                            content = `ComposableSingletons$BleConnectionStatusScreenKt`.`lambda$41754575`,
                        )
                    }
                is BleConnectionsState.Error -> Text(state.message, color = MaterialTheme.colorScheme.error)
                is BleConnectionsState.Success -> {
                    // This is built from the success state's connection list and the view model.
                    // The LazyColumn rows then only pass it an index.
                    val itemContent = ConnectionItemContent(state.connections, viewModel)
                    LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Rows are keyed by currentMac, so Compose keeps each row's state with its
                        // peer when entries are added, removed or reordered. Two connections with
                        // the same currentMac would give duplicate keys, which LazyColumn rejects
                        // with an exception.
                        items(state.connections.size, key = { state.connections[it].currentMac }) { index -> itemContent.invoke(this, index) }
                    }
                }
            }
        }
    }
}

/** One BLE connection: the peer's address and a disconnect action. */
@Composable
internal fun ConnectionCard(
    info: BleConnectionInfo,
    onDisconnect: () -> Unit,
) {
    Card(Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The address takes weight 1f, so it fills the row and pushes the disconnect button to
            // the end at its natural width.
            Text(info.currentMac, Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
            TextButton(onClick = onDisconnect) { Text(stringResource(R.string.ble_disconnect)) }
        }
    }
}
