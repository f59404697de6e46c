/*
 * Shows one contact as a selectable row in a list and keeps a shared set of selected destination
 * hashes in step with the row's checked state. The row reads whether the contact's hash is in the
 * set, and its callback replaces the set with one that has the hash added or removed. Composable
 * lambdas for a search label, a search icon and a start-sharing button label are held as private
 * values.
 */
package network.columba.app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import network.columba.app.R
import network.columba.app.data.model.EnrichedContact

@Suppress("ktlint:standard:property-naming")
private val searchContactsLabel: @Composable () -> Unit = {
    Text(stringResource(R.string.share_loc_search_contacts))
}

@Suppress("ktlint:standard:property-naming")
private val searchIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Search,
        contentDescription = stringResource(R.string.share_loc_search),
    )
}

@Suppress("ktlint:standard:property-naming")
private val startSharing: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.share_loc_start_sharing))
}

@Suppress("ktlint:standard:function-naming")
@Composable
fun LazyItemScope.ShareLocationItem(
    contact: EnrichedContact,
    selectedContactHashes: MutableState<Set<String>>,
) {
    // The row reads the state's value during composition, so any change to the shared set
    // recomposes every row that reads it.
    ContactSelectionRow(
        displayName = contact.displayName,
        destinationHash = contact.destinationHash,
        selected = contact.destinationHash in selectedContactHashes.value,
        onSelectionChange = remember(contact) {
            { isSelected: Boolean ->
                selectedContactHashes.value =
                    if (isSelected) {
                        // The plus operator makes a new set and does not change the old one;
                        // assigning that new instance is what notifies readers of the state.
                        // Adding a hash that is already there leaves the contents unchanged, for
                        // example {a} plus a is still {a}.
                        selectedContactHashes.value + contact.destinationHash
                    } else {
                        // Removing a hash that is absent gives back the same contents, for example
                        // {a} minus b is still {a}.
                        selectedContactHashes.value - contact.destinationHash
                    }
            }
        },
    )
}
