/*
 * Holds Compose lambdas that each render one Text for the interface configuration dialog's labels,
 * placeholders and default values, plus a RowScope cancel label and two no-op slots. Most read a
 * string resource through stringResource when they are composed, so their text follows the current
 * locale. The others show fixed literals that no resource or locale affects. Because they are vals
 * of an object, each lambda is created once and the same instance is reused every time it is
 * passed.
 */
package network.columba.app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import network.columba.app.R

/** Shared composable label and placeholder slots used by the interface configuration dialog. */
@Suppress("FunctionNaming")
internal object ComposableSingletonsInterfaceConfigDialog {
    val nameLabel = @Composable { Text(stringResource(R.string.iface_cfg_name_label)) }
    val namePlaceholder = @Composable { Text(stringResource(R.string.iface_cfg_name_placeholder)) }
    val targetHostLabel = @Composable { Text(stringResource(R.string.iface_cfg_target_host_label)) }
    val targetHostPlaceholder = @Composable { Text(stringResource(R.string.iface_cfg_target_host_placeholder)) }
    val typeLabel = @Composable { Text(stringResource(R.string.iface_cfg_type_label)) }
    val groupIdLabel = @Composable { Text(stringResource(R.string.iface_cfg_group_id_label)) }
    val groupIdPlaceholder = @Composable { Text(stringResource(R.string.iface_cfg_group_id_placeholder)) }
    val discoveryPortLabel = @Composable { Text(stringResource(R.string.iface_cfg_discovery_port_label)) }
    val discoveryPortDefault = @Composable { Text(stringResource(R.string.iface_cfg_discovery_port_default)) }
    val dataPortLabel = @Composable { Text(stringResource(R.string.iface_cfg_data_port_label)) }
    val dataPortDefault = @Composable { Text(stringResource(R.string.iface_cfg_data_port_default)) }
    val targetPortLabel = @Composable { Text(stringResource(R.string.iface_cfg_target_port_label)) }
    /**
     * A hard-coded literal rather than a resource, so the same digits appear in every locale.
     */
    val port4242 = @Composable { Text("4242") }
    val proxyHostLabel = @Composable { Text(stringResource(R.string.iface_cfg_proxy_host_label)) }
    val loopbackHost = @Composable { Text("127.0.0.1") }
    val proxyPortLabel = @Composable { Text(stringResource(R.string.iface_cfg_proxy_port_label)) }
    /**
     * Also a literal, so changing this value means editing the string here, not a resource file.
     */
    val port9050 = @Composable { Text("9050") }
    val scopeLabel = @Composable { Text(stringResource(R.string.iface_cfg_scope_label)) }
    val interfaceModeLabel = @Composable { Text(stringResource(R.string.interface_mode_label)) }
    val deviceNameLabel = @Composable { Text(stringResource(R.string.iface_cfg_device_name_label)) }
    val deviceNamePlaceholder = @Composable { Text(stringResource(R.string.iface_cfg_device_name_placeholder)) }
    val maxConnectionsLabel = @Composable { Text(stringResource(R.string.iface_cfg_max_connections_label)) }
    /**
     * The value is shown as the literal text "7" and is not tied to any numeric constant.
     */
    val maxConnectionsValue = @Composable { Text("7") }
    val listenIpLabel = @Composable { Text(stringResource(R.string.iface_cfg_listen_ip_label)) }
    val listenIpDefault = @Composable { Text("0.0.0.0") }
    val listenPortLabel = @Composable { Text(stringResource(R.string.iface_cfg_listen_port_label)) }
    /**
     * Shows the same text as port4242 but is a separate lambda instance.
     */
    val port4242_2 = @Composable { Text("4242") }
    /**
     * Takes a RowScope receiver so it can fill slots typed for row content, which the plain () ->
     * Unit lambdas above cannot.
     */
    val cancelLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.cancel)) }

    // Empty composable slots that render nothing.
    val emptyA: @Composable () -> Unit = {}
    /**
     * Behaves the same as emptyA but is a distinct instance.
     */
    val emptyB: @Composable () -> Unit = {}
}
