/*
 * Shows a conversation's threads in a modal bottom sheet and turns the user's choices into calls
 * on the caller's callbacks; the sheet only reads ThreadSheetUiState. Local state drives the
 * extras: whether the archived section is open, which thread is being renamed and which is up for
 * deletion. Each of these shows rows or a dialog while it is set. Archive and unarchive take
 * effect at once and then show a snackbar inside the sheet, while delete waits for a confirmation
 * dialog. ThreadRowMenu, ThreadSheetSectionHeader and the icon values are the pieces the rows and
 * headers are built from.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package network.columba.app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Archive
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.DoneAll
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Badge
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import network.columba.app.R
import network.columba.app.ui.model.ThreadRowUi
import network.columba.app.ui.model.ThreadSheetUiState

/** The sections of the thread sheet. */
internal enum class ThreadSection { ACTIVE, DORMANT, ARCHIVED }

/**
 * The threads of a conversation in a bottom sheet: the main conversation first, then active,
 * dormant and archived threads; a click opens one, "+" starts a new thread.
 */
@Composable
fun ThreadSheet(
    state: ThreadSheetUiState,
    onDismiss: () -> Unit,
    onMainClick: () -> Unit,
    onThreadClick: (String) -> Unit,
    onNewThread: () -> Unit,
    onArchive: ((List<String>) -> Unit)? = null,
    onUnarchive: (List<String>) -> Unit = {},
    onRename: (String, String?) -> Unit = { _, _ -> },
    onMarkRead: (String) -> Unit = {},
    onDelete: (String) -> Unit = {},
) {
    // Needed because commit runs outside composition, where stringResource cannot be called, so it
    // reads its message with context.getString.
    val context = LocalContext.current
    // Tied to the sheet's composition, so a snackbar still running is cancelled when the sheet
    // leaves.
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // Only ARCHIVED changes what is shown. Archived rows stay hidden until the Archived title is
    // tapped, then stay visible while the sheet remains composed.
    val expandedSection = remember { mutableStateOf(ThreadSection.ACTIVE) }
    // The thread whose rename dialog is open, or null when none is.
    val renaming = remember { mutableStateOf<ThreadRowUi?>(null) }
    // The id awaiting delete confirmation, or null when no dialog is shown.
    val deleting = remember { mutableStateOf<String?>(null) }
    // Archiving and unarchiving take effect at once; the snackbar's Undo inverts them.
    val commit: (Boolean, String) -> Unit = { archive, id ->
        val ids = listOf(id)
        if (archive) onArchive?.invoke(ids) else onUnarchive(ids)
        val message = context.getString(if (archive) R.string.thread_archived else R.string.thread_unarchived)
        val reopenId = id.takeIf { archive && it == state.currentThreadIdHex }
        scope.launch { showCommitSnackbar(snackbarHostState, message, context, archive, onUnarchive, ids, reopenId, onThreadClick, onArchive ?: {}) }
    }
    // With actions given, each row has a menu: rename, mark read, archive or unarchive, delete.
    val row: @Composable (ThreadRowUi, Boolean, Modifier) -> Unit = { thread, archived, modifier ->
        ListItem(
            headlineContent = { Text(thread.displayTitle ?: thread.preview, maxLines = 1) },
            supportingContent = { if (thread.displayTitle != null) Text(thread.preview, maxLines = 1) },
            trailingContent = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The badge appears only for an unread count above zero.
                    if (thread.unreadCount > 0) Badge { Text(thread.unreadCount.toString()) }
                    // onArchive is the only nullable callback, so it alone decides whether rows
                    // get a menu; the others default to doing nothing.
                    if (onArchive != null) {
                        // Rename and delete only set state that opens their dialogs below, while
                        // mark read and archive act at once.
                        ThreadRowMenu(
                            listOf(
                                ThreadRowMenuAction(stringResource(R.string.thread_action_rename), threadRenameIcon) { renaming.value = thread },
                                ThreadRowMenuAction(stringResource(R.string.thread_action_mark_read), threadMarkReadIcon) { onMarkRead(thread.threadIdHex) },
                                ThreadRowMenuAction(stringResource(if (archived) R.string.thread_action_unarchive else R.string.thread_action_archive), threadArchiveIcon) {
                                    // An archived row passes false to unarchive; any other row
                                    // passes true to archive. commit sends a one-element list, and
                                    // reopenId is set only when archiving the thread currently
                                    // open: archiving "ab" while viewing "ab" passes "ab", but
                                    // while viewing "cd" it passes null.
                                    commit(!archived, thread.threadIdHex)
                                },
                                ThreadRowMenuAction(stringResource(R.string.thread_action_delete), Icons.Default.Delete, destructive = true) { deleting.value = thread.threadIdHex },
                            ),
                        )
                    }
                }
            },
            modifier = modifier.clickable { onThreadClick(thread.threadIdHex) }.padding(start = if (archived) 8.dp else 0.dp),
        )
    }
    // Swiping the sheet away and the close button both end in onDismiss.
    ModalBottomSheet(onDismissRequest = onDismiss) {
        // The weighted title pushes the close button to the start and the new-thread button to the
        // end.
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onDismiss, content = `ComposableSingletons$ThreadSheetKt`.`lambda$_1549983734`)
            Text(stringResource(R.string.thread_sheet_title), Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            IconButton(onClick = onNewThread, content = `ComposableSingletons$ThreadSheetKt`.`lambda$1808916097`)
        }
        // weight with fill = false lets the list shrink to its content but never grow past the
        // space left, so the SnackbarHost below it keeps room.
        LazyColumn(Modifier.weight(1f, fill = false)) {
            // The main conversation is always the first row, whether or not any thread section has
            // rows.
            item {
                ListItem(
                    headlineContent = { Text(stringResource(R.string.thread_sheet_main)) },
                    supportingContent = { Text(state.main.preview, maxLines = 1) },
                    trailingContent = { if (state.main.unreadCount > 0) Badge { Text(state.main.unreadCount.toString()) } },
                    modifier = Modifier.clickable(onClick = onMainClick),
                )
            }
            // Each section title is emitted only when its list has rows, so an empty section
            // leaves no title behind.
            if (state.active.isNotEmpty()) item(content = `ComposableSingletons$ThreadSheetKt`.`lambda$_411503764`)
            val active = ThreadSheetRowItems(state.active, row)
            // Keys must be unique across the whole LazyColumn, so each section prefixes the id.
            // The same thread is "a-ab" among active rows and "x-ab" among archived ones, and
            // moving between sections gives it a new key.
            items(state.active.size, key = { "a-" + state.active[it].threadIdHex }) { active.invoke(this, it) }
            if (state.dormant.isNotEmpty()) item { ThreadSheetSectionHeader(stringResource(R.string.thread_sheet_section_dormant)) }
            val dormant = ThreadSheetRowItems(state.dormant, row)
            items(state.dormant.size, key = { "d-" + state.dormant[it].threadIdHex }) { dormant.invoke(this, it) }
            // Unlike the other section titles, the Archived title is tappable, and tapping it
            // opens the section.
            if (state.archived.isNotEmpty()) {
                item {
                    Text(
                        stringResource(R.string.thread_sheet_section_archived),
                        Modifier.fillMaxWidth().clickable { expandedSection.value = ThreadSection.ARCHIVED }.padding(16.dp),
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
                if (expandedSection.value == ThreadSection.ARCHIVED) {
                    // The set of archived ids is rebuilt on each recomposition while the section
                    // is open.
                    val archived = ThreadSheetArchivedRowItems(state.archived, row, state.archived.mapTo(HashSet()) { it.threadIdHex })
                    items(state.archived.size, key = { "x-" + state.archived[it].threadIdHex }) { archived.invoke(this, it) }
                }
            }
        }
        // Sits inside the sheet below the list, so commit's snackbars appear within the sheet.
        SnackbarHost(snackbarHostState)
    }
    // Confirming clears the pending id before calling onDelete; Cancel or a tap outside only
    // clears it.
    deleting.value?.let { id ->
        AlertDialog(
            onDismissRequest = { deleting.value = null },
            title = threadDeleteTitle,
            text = threadDeleteMessage,
            confirmButton = {
                TextButton(onClick = {
                    deleting.value = null
                    onDelete(id)
                }, content = threadActionDeleteText)
            },
            dismissButton = { TextButton(onClick = { deleting.value = null }, content = threadActionCancelText) },
        )
    }
    // The text field's value is remembered per thread. Opening the dialog for another thread
    // therefore starts from that thread's title, or from empty when it has none.
    renaming.value?.let { thread ->
        var title by remember(thread) { mutableStateOf(thread.title.orEmpty()) }
        // Closes the dialog, then reports the result; a null name asks for no custom title.
        val close = { name: String? ->
            renaming.value = null
            onRename(thread.threadIdHex, name)
        }
        // Save trims the text and turns a blank result into null, so "  Trip " becomes "Trip" and
        // "   " acts like Reset. A tap outside closes the dialog without calling onRename at all.
        AlertDialog(
            onDismissRequest = { renaming.value = null },
            title = { Text(stringResource(R.string.thread_rename_title)) },
            text = {
                OutlinedTextField(title, { title = it }, label = { Text(stringResource(R.string.thread_rename_label)) },
                    placeholder = { Text(thread.autoTitle ?: stringResource(R.string.thread_rename_hint)) }, singleLine = true)
            },
            // Reset clears the title, so the automatic name shows again.
            confirmButton = { TextButton(onClick = { close(title.trim().ifEmpty { null }) }) { Text(stringResource(R.string.thread_rename_save)) } },
            dismissButton = { TextButton(onClick = { close(null) }) { Text(stringResource(R.string.thread_rename_reset)) } },
        )
    }
}

/** The "more actions" button of a thread row and its menu. */
@Composable
private fun ThreadRowMenu(actions: List<ThreadRowMenuAction>) {
    // Each row's menu opens and closes on its own state.
    var open by remember { mutableStateOf(false) }
    Box {
        IconButton(onClick = { open = true }, content = threadMoreActionsIcon)
        DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
            // Every item closes the menu before running its action. Destructive items take the
            // error colour; the rest use Color.Unspecified, which keeps the default text colour.
            // Icons have no content description, since the label beside them already names the
            // action.
            actions.forEach { action ->
                DropdownMenuItem(
                    text = { Text(action.label, color = if (action.destructive) MaterialTheme.colorScheme.error else Color.Unspecified) },
                    leadingIcon = { Icon(action.icon, contentDescription = null) },
                    onClick = {
                        open = false
                        action.onClick()
                    },
                )
            }
        }
    }
}

/** A section title in the thread sheet. */
@Composable
internal fun ThreadSheetSectionHeader(title: String) {
    // Primary colour and labelLarge style with side padding; the dormant section's title uses it.
    Text(title, Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.primary)
}

/** Icons of the thread actions (archive, rename, mark read). */
internal val threadArchiveIcon: androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Default.Archive
internal val threadRenameIcon: androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Default.Edit
internal val threadMarkReadIcon: androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Default.DoneAll
