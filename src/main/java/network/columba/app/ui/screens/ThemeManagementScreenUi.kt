/*
 * Shows the user's custom themes from ThemeManagementViewModel in a lazy list. Create, edit and
 * apply go straight to the caller's callbacks, while delete first goes through a confirmation
 * dialog and then to the view model. The pending deletion is a single nullable state: a non-null
 * theme shows the dialog, and confirming, cancelling or dismissing all set it back to null.
 * ThemeCard draws one theme; tapping the card applies it, and an overflow menu offers apply, edit
 * and delete.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package network.columba.app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import network.columba.app.data.repository.CustomThemeData
import network.columba.app.viewmodel.ThemeManagementViewModel

/** The user's custom themes: apply, edit or delete one, or create a new one. */
@Composable
fun ThemeManagementScreen(
    onBackClick: () -> Unit,
    onCreateTheme: () -> Unit = {},
    onEditTheme: (CustomThemeData) -> Unit = {},
    onApplyTheme: (CustomThemeData) -> Unit = {},
    viewModel: ThemeManagementViewModel = hiltViewModel(),
) {
    // Collected from the view model's flow, so each new list recomposes the screen.
    val themes by viewModel.themes.collectAsState()
    // Holds the theme awaiting delete confirmation, where null means no dialog. It is handed to
    // each row so a row can set it.
    val showDeleteDialog = remember { mutableStateOf<CustomThemeData?>(null) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = `ComposableSingletons$ThemeManagementScreenKt`.customThemesTitle,
                navigationIcon = { IconButton(onClick = onBackClick, content = `ComposableSingletons$ThemeManagementScreenKt`.backIcon) },
                actions = { IconButton(onClick = onCreateTheme, content = `ComposableSingletons$ThemeManagementScreenKt`.createIcon) },
            )
        },
    ) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            // Keying rows by id ties each row's remembered state to its theme as themes are added
            // or removed. Ids must be unique in the list, since LazyColumn rejects duplicate keys.
            items(themes, key = { it.id }) { theme -> ThemeManagementItemContent(theme, onEditTheme, onApplyTheme, showDeleteDialog) }
        }
    }
    // The dialog names the theme being deleted. Confirming clears the state before calling
    // deleteTheme, so the dialog closes at once without waiting on the deletion.
    showDeleteDialog.value?.let { theme ->
        AlertDialog(
            onDismissRequest = { showDeleteDialog.value = null },
            title = `ComposableSingletons$ThemeManagementScreenKt`.deleteTitle,
            text = { Text(theme.name) },
            confirmButton = {
                TextButton(onClick = {
                    showDeleteDialog.value = null
                    viewModel.deleteTheme(theme.id)
                }, content = `ComposableSingletons$ThemeManagementScreenKt`.deleteButtonText)
            },
            dismissButton = { TextButton(onClick = { showDeleteDialog.value = null }, content = `ComposableSingletons$ThemeManagementScreenKt`.cancelButtonText) },
        )
    }
}

/** One custom theme: name and description, with apply, edit and delete in its menu. */
@Composable
internal fun ThemeCard(
    theme: CustomThemeData,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    onApply: () -> Unit,
) {
    // Each card keeps its own menu state, so opening one card's menu leaves the others closed.
    var menuExpanded by remember { mutableStateOf(false) }
    // A tap anywhere on the card applies the theme, the same as the menu's apply item.
    Card(onClick = onApply, modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp)) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the texts all the width the menu button does not need, which keeps
            // the button at the end of the row.
            Column(Modifier.weight(1f)) {
                Text(theme.name, style = MaterialTheme.typography.titleMedium)
                Text(theme.description, style = MaterialTheme.typography.bodySmall)
            }
            // The Box gives the DropdownMenu an anchor, so the menu opens at the button.
            Box {
                IconButton(onClick = { menuExpanded = true }, content = `ComposableSingletons$ThemeManagementScreenKt`.moreOptionsIcon)
                DropdownMenu(expanded = menuExpanded, onDismissRequest = { menuExpanded = false }) {
                    // Each item closes the menu before running its callback.
                    DropdownMenuItem(text = `ComposableSingletons$ThemeManagementScreenKt`.applyThemeText, leadingIcon = `ComposableSingletons$ThemeManagementScreenKt`.checkIcon, onClick = {
                        menuExpanded = false
                        onApply()
                    })
                    DropdownMenuItem(text = `ComposableSingletons$ThemeManagementScreenKt`.editText, leadingIcon = `ComposableSingletons$ThemeManagementScreenKt`.editIcon, onClick = {
                        menuExpanded = false
                        onEdit()
                    })
                    // onDelete is called right away; the card itself asks for no confirmation.
                    DropdownMenuItem(text = `ComposableSingletons$ThemeManagementScreenKt`.deleteErrorText, leadingIcon = `ComposableSingletons$ThemeManagementScreenKt`.deleteIcon, onClick = {
                        menuExpanded = false
                        onDelete()
                    })
                }
            }
        }
    }
}
