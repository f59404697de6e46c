/*
 * Decides which dialog follows a scanned contact by asking the view model whether its hash is
 * already saved. A known contact fills in its display name and shows the exists dialog. A new one
 * is held as a pending hash and key, and then the confirmation dialog is shown.
 */
package network.columba.app.ui.screens

import android.util.Log
import androidx.compose.runtime.MutableState
import network.columba.app.viewmodel.ContactsViewModel

/** Handles the result flow for a scanned contact payload. */
internal suspend fun handleScannedContact(
    contactsViewModel: ContactsViewModel,
    hashHex: String,
    publicKey: ByteArray,
    existingContactNameState: MutableState<String>,
    showContactExistsDialogState: MutableState<Boolean>,
    pendingContactHashState: MutableState<String>,
    pendingContactPubKeyState: MutableState<ByteArray?>,
    showConfirmationDialogState: MutableState<Boolean>,
) {
    val existingContact = contactsViewModel.checkContactExists(hashHex)
    if (existingContact != null) {
        Log.d("QrScannerScreen", "Contact already exists: $hashHex")
        existingContactNameState.value = existingContact.displayName
        showContactExistsDialogState.value = true
    } else {
        Log.d("QrScannerScreen", "New contact detected, showing confirmation dialog: $hashHex")
        // These are set before the flag, so both are in place when the dialog is shown.
        pendingContactHashState.value = hashHex
        pendingContactPubKeyState.value = publicKey
        showConfirmationDialogState.value = true
    }
}
