/*
 * Shows one custom theme as a ThemeCard in a lazy list, passing that theme straight to the
 * caller's edit and apply callbacks.
 */
package network.columba.app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import network.columba.app.data.repository.CustomThemeData

/**
 * Each lambda captures data, so the card's buttons act on this item's theme.
 */
@Composable
internal fun LazyItemScope.ThemeManagementItemContent(
    data: CustomThemeData,
    onEditTheme: (CustomThemeData) -> Unit,
    onApplyTheme: (CustomThemeData) -> Unit,
    showDeleteDialog: MutableState<CustomThemeData?>,
) {
    ThemeCard(
        theme = data,
        onEdit = { onEditTheme(data) },
        // Marks this theme as the one awaiting delete confirmation
        onDelete = { showDeleteDialog.value = data },
        onApply = { onApplyTheme(data) },
    )
}
