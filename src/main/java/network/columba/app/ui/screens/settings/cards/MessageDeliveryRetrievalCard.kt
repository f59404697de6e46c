package network.columba.app.ui.screens.settings.cards

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Hub
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
    threadsEnabled: Boolean = false,
    onThreadsEnabledChange: (Boolean) -> Unit = {},
) {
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
        SettingsSwitchRow(stringResource(R.string.settings_delivery_threads), threadsEnabled, onThreadsEnabledChange)
        Text(currentRelayName ?: stringResource(R.string.settings_delivery_no_relay))
        Button(onClick = onSyncNow, enabled = !isSyncing) { Text(stringResource(R.string.settings_delivery_sync_now)) }
        OutlinedButton(onClick = onViewAllRelays, content = viewAllButtonContent)
    }
}
