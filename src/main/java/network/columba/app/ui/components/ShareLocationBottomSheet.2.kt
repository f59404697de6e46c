package network.columba.app.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import network.columba.app.data.model.EnrichedContact

@Suppress("ktlint:standard:function-naming")
@Composable
fun LazyItemScope.ShareLocationItem(
    contact: EnrichedContact,
    selectedContactHashes: MutableState<Set<String>>,
) {
    // The callback is remembered per contact and reads the state when called, so it always updates
    // the latest selection.
    ContactSelectionRow(
        displayName = contact.displayName,
        destinationHash = contact.destinationHash,
        selected = contact.destinationHash in selectedContactHashes.value,
        onSelectionChange = remember(contact) {
            { isSelected: Boolean ->
                selectedContactHashes.value =
                    if (isSelected) {
                        // Assigning a new set triggers recomposition. Adding a hash already
                        // present changes nothing.
                        selectedContactHashes.value + contact.destinationHash
                    } else {
                        selectedContactHashes.value - contact.destinationHash
                    }
            }
        },
    )
}
