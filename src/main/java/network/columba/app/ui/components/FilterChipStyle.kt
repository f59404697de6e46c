package network.columba.app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AssistChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** The filter chip colours of the app: selected chips take the primary container. */
@Composable
fun columbaFilterChipColors(): SelectableChipColors =
    FilterChipDefaults.filterChipColors(
        selectedContainerColor = MaterialTheme.colorScheme.primaryContainer,
        selectedLabelColor = MaterialTheme.colorScheme.onPrimaryContainer,
    )

/** The filter chip border: outlined when not selected, none when selected. */
@Composable
fun columbaFilterChipBorder(selected: Boolean): BorderStroke? =
    if (selected) null else BorderStroke(1.dp, MaterialTheme.colorScheme.outline)

/**
 * The collapsed form of a filter row: one chip naming the active filter, with an optional count,
 * that expands the row again when clicked.
 */
@Composable
fun ActiveFilterPillRow(
    labelRes: Int?,
    extraCount: Int?,
    onExpandRequest: () -> Unit,
) {
    if (labelRes == null) return
    Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp), horizontalArrangement = Arrangement.Start) {
        val label = stringResource(labelRes)
        AssistChip(onClick = onExpandRequest, label = { Text(if (extraCount != null && extraCount > 0) "$label +$extraCount" else label) })
    }
}
