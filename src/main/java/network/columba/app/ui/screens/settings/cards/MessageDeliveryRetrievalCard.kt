package network.columba.app.ui.screens.settings.cards

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Hub
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import network.columba.app.R
import network.columba.app.ui.components.CollapsibleSettingsCard

/**
 * How messages are sent (direct or through the relay) and fetched: the default method, falling
 * back to the relay, automatic retrieval, the current relay, "sync now" and the relay list.
 */
@Composable
fun MessageDeliveryRetrievalCard(
    isExpanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    defaultDeliveryMethod: String,
    onDefaultDeliveryMethodChange: (String) -> Unit,
    tryPropagationOnFail: Boolean,
    onTryPropagationOnFailChange: (Boolean) -> Unit,
    autoRetrieveEnabled: Boolean,
    onAutoRetrieveChange: (Boolean) -> Unit,
    currentRelayName: String?,
    isSyncing: Boolean,
    onSyncNow: () -> Unit,
    onViewAllRelays: () -> Unit,
    autoSelectPropagationNode: Boolean,
    onAutoSelectChange: (Boolean) -> Unit,
    retrievalIntervalSeconds: Int,
    onRetrievalIntervalChange: (Int) -> Unit,
    incomingMessageSizeLimitKb: Int,
    onIncomingMessageSizeLimitChange: (Int) -> Unit,
) {
    var editing by remember { mutableStateOf<String?>(null) }
    CollapsibleSettingsCard(
        title = stringResource(R.string.settings_delivery_title),
        icon = Icons.Default.Hub,
        isExpanded = isExpanded,
        onExpandedChange = onExpandedChange,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            RadioButton(selected = defaultDeliveryMethod == "direct", onClick = { onDefaultDeliveryMethodChange("direct") })
            directDeliveryContent()
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            RadioButton(selected = defaultDeliveryMethod == "propagated", onClick = { onDefaultDeliveryMethodChange("propagated") })
            propagatedDeliveryContent()
        }
        SettingsSwitchRow(stringResource(R.string.settings_delivery_try_propagation), tryPropagationOnFail, onTryPropagationOnFailChange)
        SettingsSwitchRow(stringResource(R.string.settings_delivery_auto_retrieve), autoRetrieveEnabled, onAutoRetrieveChange)
        SettingsSwitchRow(stringResource(R.string.settings_delivery_auto_select), autoSelectPropagationNode, onAutoSelectChange)
        TextButton(onClick = { editing = "interval" }) { Text(stringResource(R.string.settings_delivery_retrieval_interval, retrievalIntervalSeconds)) }
        TextButton(onClick = { editing = "size" }) { Text(stringResource(R.string.settings_delivery_size_limit, incomingMessageSizeLimitKb / 1024)) }
        Text(currentRelayName ?: stringResource(R.string.settings_delivery_no_relay))
        Button(onClick = onSyncNow, enabled = !isSyncing) { Text(stringResource(R.string.settings_delivery_sync_now)) }
        OutlinedButton(onClick = onViewAllRelays, content = viewAllButtonContent)
    }
    // The retrieval interval in seconds, or the incoming size limit in whole megabytes.
    editing?.let { field ->
        var value by remember(field) { mutableStateOf(if (field == "interval") "$retrievalIntervalSeconds" else "${incomingMessageSizeLimitKb / 1024}") }
        AlertDialog(
            onDismissRequest = { editing = null },
            title = if (field == "interval") customIntervalTitle else customSizeTitle,
            text = {
                OutlinedTextField(value = value, onValueChange = { value = it.filter(Char::isDigit) }, singleLine = true,
                    label = if (field == "interval") secondsLabel else null, suffix = if (field == "size") megabytesUnit else null)
            },
            confirmButton = {
                TextButton(onClick = {
                    val number = value.toInt()
                    if (field == "interval") onRetrievalIntervalChange(number) else onIncomingMessageSizeLimitChange(number * 1024)
                    editing = null
                }, enabled = (value.toIntOrNull() ?: 0) > 0, content = confirmButtonLabel)
            },
            dismissButton = { TextButton(onClick = { editing = null }, content = cancelButtonLabel) },
        )
    }
}
