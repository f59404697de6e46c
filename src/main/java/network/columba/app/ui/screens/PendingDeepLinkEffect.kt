/*
 * Turns a pending deep-link contact string into state for one of two dialogs on the contacts
 * screen. When invoked, it decodes the string through the view model, looks up the decoded
 * destination hash, and writes the result into the MutableState holders passed in. Decode failures
 * and already-known contacts report the link as processed straight away.
 */
package network.columba.app.ui.screens

import android.util.Log
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import network.columba.app.data.model.EnrichedContact
import network.columba.app.viewmodel.ContactsViewModel

/**
 * Processes a pending deep-link contact. Decodes it, checks whether the contact already exists,
 * and either shows an "already exists" dialog or queues a confirmation dialog for a new contact.
 */
internal class PendingDeepLinkEffect(
    private val pendingDeepLinkContact: String?,
    private val viewModel: ContactsViewModel,
    private val onDeepLinkContactProcessed: () -> Unit,
    private val existingContactName: MutableState<String?>,
    private val showContactExistsDialog: MutableState<Boolean>,
    private val deepLinkDestinationHash: MutableState<String?>,
    private val deepLinkPublicKey: MutableState<ByteArray?>,
    private val showDeepLinkConfirmation: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null link returns early without firing the processed callback.
        val uri = pendingDeepLinkContact ?: return
        Log.d("ContactsScreen", "Processing pending deep link contact: $uri")
        val qrData = viewModel.decodeQrCode(uri)
        if (qrData == null) {
            Log.e("ContactsScreen", "Failed to decode deep link contact: $uri")
            // A failed decode still counts as processed, and no dialog state changes.
            onDeepLinkContactProcessed()
            return
        }

        // Only the hash is used for the existence check; the public key is kept for a new contact.
        val (destinationHash, publicKey) = qrData
        val existingContact = viewModel.checkContactExists(destinationHash)

        if (existingContact != null) {
            Log.d("ContactsScreen", "Deep link contact already exists: $destinationHash")
            existingContactName.value = existingContact.displayName
            showContactExistsDialog.value = true
            onDeepLinkContactProcessed()
        } else {
            // This branch leaves onDeepLinkContactProcessed uncalled, storing the hash and key
            // beside the confirmation flag.
            Log.d("ContactsScreen", "New deep link contact detected, showing confirmation dialog: $destinationHash")
            deepLinkDestinationHash.value = destinationHash
            deepLinkPublicKey.value = publicKey
            showDeepLinkConfirmation.value = true
        }
    }
}
