package network.columba.app.ui.screens

import android.util.Log

import androidx.compose.runtime.MutableState

import network.columba.app.R
import network.columba.app.viewmodel.AddContactResult
import network.columba.app.viewmodel.ContactsViewModel
import network.columba.app.viewmodel.UiMessage

/**
 * Attempts to add a contact from the manual-entry dialog (input + nickname),
 * dismissing the dialog and surfacing the appropriate banner/error based on the
 * [AddContactResult].
 */
@Suppress("FunctionName")
suspend fun addContactFromDialog(
    viewModel: ContactsViewModel,
    identityString: String,
    nickname: String,
    showManualEntryDialog: MutableState<Boolean>,
    showPendingIdentityMessage: MutableState<Boolean>,
    existingContactName: MutableState<String>,
    showContactExistsDialog: MutableState<Boolean>,
    errorMessage: MutableState<UiMessage?>,
) {
    when (val result = viewModel.addContactFromInput(identityString, nickname)) {
        is AddContactResult.Success -> {
            Log.d("ContactsScreen", "Contact added successfully")
            showManualEntryDialog.value = false
        }

        is AddContactResult.PendingIdentity -> {
            Log.d("ContactsScreen", "Contact added with pending identity")
            showManualEntryDialog.value = false
            showPendingIdentityMessage.value = true
        }

        is AddContactResult.AlreadyExists -> {
            // The name is set before the exists dialog is shown, so the dialog opens with this
            // contact's name, not one from an earlier attempt.
            existingContactName.value = result.existingContact.displayName
            showContactExistsDialog.value = true
            showManualEntryDialog.value = false
        }

        is AddContactResult.Error -> {
            // On error the dialog stays open with the typed input and shows why, preferring detail
            // over reason.
            Log.e("ContactsScreen", "Error adding contact: ${result.detail ?: result.reason}")
            errorMessage.value = result.detail ?: UiMessage.Text(R.string.validation_invalid_hash)
        }
    }
}
