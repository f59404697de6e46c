/*
 * Shows one USB device as a full-width tappable card. A tap is reported through onDeviceSelected,
 * and the caller decides which device counts as selected.
 */
package network.columba.app.ui.screens.flasher.steps

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import network.columba.app.rns.host.usb.UsbDeviceInfo

/** A USB device offered for flashing; the selected one is highlighted. */
@Composable
fun DeviceCard(
    device: UsbDeviceInfo,
    isSelected: Boolean,
    onDeviceSelected: () -> Unit,
) {
    // Selection only changes the background: primaryContainer when selected, surfaceVariant
    // otherwise.
    Card(
        onClick = onDeviceSelected,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        colors = CardDefaults.cardColors(containerColor = if (isSelected) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant),
    ) {
        Column(Modifier.padding(12.dp)) {
            Text(device.deviceName, style = MaterialTheme.typography.titleSmall)
            // %04x pads each id to at least four lowercase hex digits, so vendorId 4292 and
            // productId 60000 read "10c4:ea60".
            Text("%04x:%04x".format(device.vendorId, device.productId), style = MaterialTheme.typography.bodySmall)
        }
    }
}
