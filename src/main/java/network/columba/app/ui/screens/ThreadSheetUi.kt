@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package network.columba.app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.filled.Archive
import androidx.compose.material.icons.filled.DoneAll
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Badge
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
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
) {
    val expandedSection = remember { mutableStateOf(ThreadSection.ACTIVE) }
    val row: @Composable (ThreadRowUi, Boolean, Modifier) -> Unit = { thread, archived, modifier ->
        ListItem(
            headlineContent = { Text(thread.displayTitle ?: thread.preview, maxLines = 1) },
            supportingContent = { if (thread.displayTitle != null) Text(thread.preview, maxLines = 1) },
            trailingContent = { if (thread.unreadCount > 0) Badge { Text(thread.unreadCount.toString()) } },
            modifier = modifier.clickable { onThreadClick(thread.threadIdHex) }.padding(start = if (archived) 8.dp else 0.dp),
        )
    }
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onDismiss, content = `ComposableSingletons$ThreadSheetKt`.`lambda$_1549983734`)
            Text(stringResource(R.string.thread_sheet_title), Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            IconButton(onClick = onNewThread, content = `ComposableSingletons$ThreadSheetKt`.`lambda$1808916097`)
        }
        LazyColumn {
            item {
                ListItem(
                    headlineContent = { Text(stringResource(R.string.thread_sheet_main)) },
                    supportingContent = { Text(state.main.preview, maxLines = 1) },
                    modifier = Modifier.clickable(onClick = onMainClick),
                )
            }
            if (state.active.isNotEmpty()) item(content = `ComposableSingletons$ThreadSheetKt`.`lambda$_411503764`)
            val active = ThreadSheetItemContent(state.active, row, expandedSection)
            items(state.active.size, key = { "a-" + state.active[it].threadIdHex }) { active.invoke(this, it) }
            if (state.dormant.isNotEmpty()) item { ThreadSheetSectionHeader(stringResource(R.string.thread_sheet_section_dormant)) }
            val dormant = ThreadSheetItemContent(state.dormant, row, expandedSection)
            items(state.dormant.size, key = { "d-" + state.dormant[it].threadIdHex }) { dormant.invoke(this, it) }
            if (state.archived.isNotEmpty()) {
                item {
                    Text(
                        stringResource(R.string.thread_sheet_section_archived),
                        Modifier.fillMaxWidth().clickable { expandedSection.value = ThreadSection.ARCHIVED }.padding(16.dp),
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
                if (expandedSection.value == ThreadSection.ARCHIVED) {
                    val archived = ThreadSheetItemContent(state.archived, row, expandedSection)
                    items(state.archived.size, key = { "x-" + state.archived[it].threadIdHex }) { archived.invoke(this, it) }
                }
            }
        }
    }
}

/** A section title in the thread sheet. */
@Composable
internal fun ThreadSheetSectionHeader(title: String) {
    Text(title, Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.primary)
}

/** Icons of the thread actions (archive, rename, mark read). */
internal val threadArchiveIcon: androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Default.Archive
internal val threadRenameIcon: androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Default.Edit
internal val threadMarkReadIcon: androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Default.DoneAll
