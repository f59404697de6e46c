package network.columba.app.ui.screens.settings.dialogs

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import network.columba.app.ui.components.IdentityQrCodeDialogContent

/** The identity QR code in a dialog. */
@Composable
fun IdentityQrCodeDialog(
    qrData: String,
    displayName: String,
    onDismiss: () -> Unit,
) {
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = MaterialTheme.shapes.large) { IdentityQrCodeDialogContent(qrData, displayName, onDismiss) }
    }
}
