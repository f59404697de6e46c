package network.columba.app.ui.screens.settings.cards

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import network.columba.app.R

/**
 * While a shared instance is in use or hosted: the hint that it manages the interfaces, copying its access config,
 * and the host's RPC key for this app.
 */
@Composable
fun SharedInstanceBannerCard(
    onCopyConfig: () -> Unit,
    onSaveRpcKey: (String) -> Unit = {},
) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.settings_network_interfaces_shared_hint))
            OutlinedButton(onClick = onCopyConfig, content = SharedInstanceBannerCardKt.`lambda$1522900951`)
            var rpcKey by remember { mutableStateOf("") }
            OutlinedTextField(rpcKey, { rpcKey = it }, Modifier.fillMaxWidth(), placeholder = SharedInstanceBannerCardKt.`lambda$831403574`, singleLine = true)
            TextButton(onClick = { onSaveRpcKey(rpcKey) }, content = SharedInstanceBannerCardKt.`lambda$-1333045203`)
        }
    }
}

/** The shared instance this app used is gone: offers the app's own instance. */
@Composable
fun SharedInstanceLostDialog(onUseOwnInstance: () -> Unit) {
    AlertDialog(
        onDismissRequest = {},
        text = { Text(stringResource(R.string.settings_shared_instance_lost)) },
        confirmButton = { TextButton(onClick = onUseOwnInstance) { Text(stringResource(R.string.settings_use_own_instance)) } },
    )
}
