/*
 * Starts nickname editing for this contact by writing its destination hash and current custom
 * nickname, possibly null, into shared state and then raising the dialog flag.
 */
package network.columba.app.ui.screens

import androidx.compose.runtime.MutableState
import network.columba.app.data.model.EnrichedContact

internal class EditNicknameFromMenu(
    private val contact: EnrichedContact,
    private val editNicknameContactHash: MutableState<String?>,
    private val editNicknameCurrentValue: MutableState<String?>,
    private val showEditNicknameDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        editNicknameContactHash.value = contact.destinationHash
        editNicknameCurrentValue.value = contact.customNickname
        // The flag is set last, after the hash and nickname are in place.
        showEditNicknameDialog.value = true
    }
}
