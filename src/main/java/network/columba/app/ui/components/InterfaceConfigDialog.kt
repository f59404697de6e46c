package network.columba.app.ui.components

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import network.columba.app.R
import network.columba.app.viewmodel.InterfaceConfigState
import network.columba.app.viewmodel.UiMessage
import network.columba.app.ui.components.ComposableSingletonsInterfaceConfigDialog as L

/** The interface types the dialog offers, by the names the view model stores. */
private val interfaceTypes = listOf("AutoInterface", "TCPClient", "TCPServer", "UDP", "AndroidBLE")

/**
 * Add or edit one interface: its name and type, then the fields of that type. Every edit goes
 * through [onUpdate] into the view model's config state; [onSave] stores it.
 */
@Composable
fun InterfaceConfigDialog(
    config: InterfaceConfigState,
    isEditing: Boolean,
    onUpdate: ((InterfaceConfigState) -> InterfaceConfigState) -> Unit,
    onSave: () -> Unit,
    onDismiss: () -> Unit,
) {
    @Composable
    fun field(value: String, label: @Composable () -> Unit, placeholder: (@Composable () -> Unit)?, error: UiMessage? = null, set: InterfaceConfigState.(String) -> InterfaceConfigState) =
        OutlinedTextField(
            value, { text -> onUpdate { it.set(text) } }, Modifier.fillMaxWidth(), label = label, placeholder = placeholder, singleLine = true,
            isError = error != null, supportingText = error?.let { { Text(it.resolve(LocalContext.current)) } },
        )
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(if (isEditing) config.name else stringResource(R.string.iface_mgmt_add_interface)) },
        text = {
            Column(Modifier.heightIn(max = 480.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                field(config.name, L.nameLabel, L.namePlaceholder) { copy(name = it) }
                L.typeLabel()
                Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    interfaceTypes.forEach { type ->
                        FilterChip(selected = config.type == type, onClick = { onUpdate { it.copy(type = type) } }, label = { Text(type) }, enabled = !isEditing)
                    }
                }
                when (config.type) {
                    "AutoInterface" -> {
                        field(config.groupId, L.groupIdLabel, L.groupIdPlaceholder) { copy(groupId = it) }
                        field(config.discoveryScope, L.scopeLabel, null) { copy(discoveryScope = it) }
                        field(config.discoveryPort, L.discoveryPortLabel, L.discoveryPortDefault) { copy(discoveryPort = it) }
                        field(config.dataPort, L.dataPortLabel, L.dataPortDefault) { copy(dataPort = it) }
                    }
                    "TCPClient" -> {
                        field(config.targetHost, L.targetHostLabel, L.targetHostPlaceholder) { copy(targetHost = it) }
                        field(config.targetPort, L.targetPortLabel, L.port4242, config.targetPortError) { copy(targetPort = it) }
                    }
                    "TCPServer" -> {
                        field(config.listenIp, L.listenIpLabel, L.listenIpDefault) { copy(listenIp = it) }
                        field(config.listenPort, L.listenPortLabel, L.port4242_2, config.listenPortError) { copy(listenPort = it) }
                    }
                    "UDP" -> {
                        field(config.listenIp, L.listenIpLabel, L.listenIpDefault) { copy(listenIp = it) }
                        field(config.listenPort, L.listenPortLabel, L.port4242_2, config.listenPortError) { copy(listenPort = it) }
                        field(config.targetPort, L.targetPortLabel, L.port4242, config.targetPortError) { copy(targetPort = it) }
                    }
                    "AndroidBLE" -> {
                        field(config.deviceName, L.deviceNameLabel, L.deviceNamePlaceholder) { copy(deviceName = it) }
                        field(config.maxConnections, L.maxConnectionsLabel, L.maxConnectionsValue) { copy(maxConnections = it) }
                    }
                }
            }
        },
        confirmButton = { TextButton(onClick = onSave, enabled = config.name.isNotBlank()) { Text(stringResource(R.string.action_save)) } },
        dismissButton = { TextButton(onClick = onDismiss, content = L.cancelLabel) },
    )
}
