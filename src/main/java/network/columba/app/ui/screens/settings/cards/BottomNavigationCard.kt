/*
 * Edits the ordered list of bottom navigation tabs without keeping any state. Every remove or add
 * builds a new list and hands it to onTabsChange, and the caller decides which tabs count as
 * hidden. The card is generic over T, so any tab type works as long as a label function is given.
 */
package network.columba.app.ui.screens.settings.cards

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.AssistChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import network.columba.app.R
import network.columba.app.ui.components.CollapsibleSettingsCard

/**
 * The tabs of the bottom navigation bar, in order: each shown tab can be removed, each hidden one
 * added at the end.
 */
@Composable
fun <T> BottomNavigationCard(
    isExpanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    tabs: List<T>,
    hiddenTabs: List<T>,
    tabLabel: (T) -> String,
    onTabsChange: (List<T>) -> Unit,
) {
    CollapsibleSettingsCard(
        title = stringResource(R.string.settings_bottom_nav_title),
        icon = Icons.Default.Menu,
        isExpanded = isExpanded,
        onExpandedChange = onExpandedChange,
    ) {
        tabs.forEach { tab ->
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(tabLabel(tab), Modifier.weight(1f))
                // The remove button is hidden when only one tab is left, so the bar can't be
                // emptied from here. Note that tabs - tab removes only the first equal element.
                if (tabs.size > 1) TextButton(onClick = { onTabsChange(tabs - tab) }) { Text(stringResource(R.string.settings_bottom_nav_remove)) }
            }
        }
        hiddenTabs.forEach { tab ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Both the icon and the chip append the tab, so an added tab always goes last. For
                // example, tabs [A, B] plus C gives [A, B, C].
                IconButton(onClick = { onTabsChange(tabs + tab) }, content = ComposableSingletonsBottomNavigationCardKt.`lambda$-307205630`)
                AssistChip(onClick = { onTabsChange(tabs + tab) }, label = { Text(tabLabel(tab)) })
            }
        }
    }
}
