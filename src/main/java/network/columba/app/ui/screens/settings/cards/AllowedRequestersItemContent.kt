package network.columba.app.ui.screens.settings.cards

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import network.columba.app.data.model.EnrichedContact

/**
 * Per-row body for the allowed-requesters list: shows the contact with its selection state
 * and adds or removes its destination hash from the selection when toggled.
 */
class AllowedRequestersItemContent(
    private val items: List<EnrichedContact>,
    private val selectedHashes: MutableState<Set<String>>,
) {
    @Composable
    fun LazyItemScope.Item(it: Int) {
        // The index must be within items, or this throws.
        val contact = items[it]
        ContactSelectionRow(
            contact,
            contact.destinationHash in selectedHashes.value,
            { isSelected: Boolean ->
                selectedHashes.value =
                    if (isSelected) {
                        // A new set is assigned rather than mutated, so the state write triggers
                        // recomposition; an existing hash adds nothing.
                        selectedHashes.value + contact.destinationHash
                    } else {
                        // Removing a hash not in the set leaves it unchanged.
                        selectedHashes.value - contact.destinationHash
                    }
            },
        )
    }
}
