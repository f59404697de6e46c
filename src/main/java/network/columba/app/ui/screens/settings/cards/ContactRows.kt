/*
 * Two small rows for contact lists in the settings cards. One wraps the shared selection row for
 * choosing several contacts, and the other is a single-choice row. Both take an EnrichedContact
 * and show its display name.
 */
package network.columba.app.ui.screens.settings.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import network.columba.app.data.model.EnrichedContact

/** A contact of the allowed-requesters list, with its checkbox. */
@Composable
internal fun ContactSelectionRow(
    contact: EnrichedContact,
    selected: Boolean,
    onSelectionChange: (Boolean) -> Unit,
) = network.columba.app.ui.components.ContactSelectionRow(contact.displayName, contact.destinationHash, selected, onSelectionChange)

/** A contact offered as the group host; a click picks it. */
@Composable
internal fun GroupHostContactRow(
    contact: EnrichedContact,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // Both the row and the radio button run onClick, so a tap anywhere on the row picks the
    // contact.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 8.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = isSelected, onClick = onClick)
        Text(contact.displayName)
    }
}
