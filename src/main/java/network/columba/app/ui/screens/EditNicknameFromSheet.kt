/*
 * When invoked, fills shared state with this contact's destination hash and existing custom
 * nickname, which may be null, and then turns on the nickname dialog flag.
 */
package network.columba.app.ui.screens

import androidx.compose.runtime.MutableState
import network.columba.app.data.model.EnrichedContact

internal class EditNicknameFromSheet(
    private val contact: EnrichedContact,
    private val editNicknameContactHash: MutableState<String?>,
    private val editNicknameCurrentValue: MutableState<String?>,
    private val showEditNicknameDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        editNicknameContactHash.value = contact.destinationHash
        editNicknameCurrentValue.value = contact.customNickname
        // The dialog flag is raised only after both values are written.
        showEditNicknameDialog.value = true
    }
}
