package network.columba.app.ui.components

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import network.columba.app.R

/** Shown while the network service is offline, with a button to reconnect. */
@Composable
fun OfflineModeBanner(
    message: String,
    onReconnect: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.errorContainer) {
        Row(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(message, Modifier.weight(1f), color = MaterialTheme.colorScheme.onErrorContainer)
            TextButton(onClick = onReconnect, content = reconnectLabel)
        }
    }
}

/** Shown while the network service restarts to apply changes. */
@Composable
fun ServiceRestartBanner(
    visible: Boolean,
    modifier: Modifier = Modifier,
) {
    if (!visible) return
    Surface(modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.secondaryContainer) {
        Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
            Text(stringResource(R.string.service_restart_banner), color = MaterialTheme.colorScheme.onSecondaryContainer)
            LinearProgressIndicator(Modifier.fillMaxWidth())
        }
    }
}

/** Explains a permission that was denied and opens the app's system settings to grant it. */
@Composable
fun PermissionDeniedCard(
    title: String,
    message: String,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    Card(modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer)) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title, style = MaterialTheme.typography.titleSmall)
            Text(message, style = MaterialTheme.typography.bodyMedium)
            TextButton(
                onClick = {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
                    context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                },
                content = openSettingsLabel,
            )
        }
    }
}

/** The interface access code (IFAC) of an interface: its network name and passphrase. */
@Composable
fun IfacConfigCard(
    networkName: String,
    onNetworkNameChange: (String) -> Unit,
    passphrase: String,
    onPassphraseChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Card(modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedTextField(networkName, onNetworkNameChange, Modifier.fillMaxWidth(), label = ComposableSingletonsIfacConfigCard.`lambda$-633681832`, singleLine = true)
            OutlinedTextField(
                passphrase,
                onPassphraseChange,
                Modifier.fillMaxWidth(),
                label = ComposableSingletonsIfacConfigCard.`lambda$162836673`,
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
            )
        }
    }
}

/** Under a filtered list: how many results the search and filters leave, and clearing them. */
@Composable
fun SearchFilterSummary(
    resultCount: Int,
    isFiltered: Boolean,
    onClearFilters: () -> Unit,
    modifier: Modifier = Modifier,
) {
    if (!isFiltered) return
    Row(modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.search_result_count, resultCount), Modifier.weight(1f), style = MaterialTheme.typography.bodySmall)
        TextButton(onClick = onClearFilters, content = `ComposableSingletons$SearchFilterSummaryKt`.`lambda$_1512429476`)
    }
}
