package network.columba.app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A contact with a checkbox; the whole row toggles the selection. */
@Composable
fun ContactSelectionRow(
    displayName: String,
    destinationHash: String,
    selected: Boolean,
    onSelectionChange: (Boolean) -> Unit,
) {
    Row(
        Modifier.fillMaxWidth().clickable { onSelectionChange(!selected) }.padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(checked = selected, onCheckedChange = onSelectionChange)
        Column(Modifier.weight(1f)) {
            Text(displayName, style = MaterialTheme.typography.bodyLarge)
            Text(destinationHash.take(16), style = MaterialTheme.typography.bodySmall)
        }
    }
}
