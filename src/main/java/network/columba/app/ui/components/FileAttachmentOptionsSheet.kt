/*
 * Shows a modal bottom sheet for a received file, with the file name as a header and a list of
 * action rows below it. Each row only runs the caller's callback when tapped; nothing here hides
 * the sheet, so the caller must stop composing it, usually from the chosen callback or onDismiss.
 * The optional Pyxis row, when present, comes before the open and save rows. The two fixed rows
 * share one layout: an icon, a headline, and a muted description from string resources.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package network.columba.app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material.icons.filled.FileDownload
import androidx.compose.material.icons.filled.Upload
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBarsPadding
import network.columba.app.R

/**
 * Bottom sheet showing options for a received file attachment.
 *
 * @param filename The display name of the file
 * @param onOpenWith Callback when "Open with..." is selected
 * @param onSaveToDevice Callback when "Save to device" is selected
 * @param onUpdatePyxis Optional callback for the Pyxis update option.
 *   The option is only shown when this is non-null.
 * @param onDismiss Callback when the sheet is dismissed
 */
@Composable
fun FileAttachmentOptionsSheet(
    filename: String,
    onOpenWith: () -> Unit,
    onSaveToDevice: () -> Unit,
    onUpdatePyxis: (() -> Unit)? = null,
    onDismiss: () -> Unit,
) {
    // Skipping the partially expanded state makes the sheet open straight to full height instead
    // of stopping halfway. This matters because the Pyxis row can make the sheet taller than half
    // the screen. Remembering the state keeps it stable across recompositions while the sheet is
    // shown.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // onDismissRequest fires on a scrim tap, a swipe down or the back gesture, not on a row tap.
    // systemBarsPadding keeps the sheet clear of the status and navigation bars.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.systemBarsPadding(),
        sheetState = sheetState,
        // System bar padding is applied through the modifier, so the content adds no insets
        contentWindowInsets = { WindowInsets(0) },
    ) {
        // The full-width column makes each ListItem, and so its clickable area, span the whole
        // sheet rather than just its text.
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Filename header
            Text(
                text = filename,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )

            // The divider separates the file name from the actions. It is drawn whether or not the
            // Pyxis row follows.
            HorizontalDivider()

            // Update Pyxis (only when a callback is given)
            if (onUpdatePyxis != null) {
                // The icon's contentDescription is null because the headline text already labels
                // the row for accessibility. The whole row is the tap target, and tapping it
                // leaves the sheet open, like the other rows.
                ListItem(
                    headlineContent = { Text(stringResource(R.string.pyxis_update)) },
                    leadingContent = {
                        Icon(
                            imageVector = Icons.Default.Upload,
                            contentDescription = null,
                        )
                    },
                    supportingContent = {
                        Text(
                            text = stringResource(R.string.pyxis_update_description),
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    },
                    modifier = Modifier.clickable { onUpdatePyxis() },
                )
            }

            // Open with...
            ListItem(
                headlineContent = { Text(stringResource(R.string.attachment_open_with)) },
                leadingContent = {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.OpenInNew,
                        contentDescription = null,
                    )
                },
                supportingContent = {
                    Text(
                        text = stringResource(R.string.attachment_open_with_description),
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                },
                modifier = Modifier.clickable { onOpenWith() },
            )

            // Save to device...
            ListItem(
                headlineContent = { Text(stringResource(R.string.attachment_save_to_device)) },
                leadingContent = {
                    Icon(
                        imageVector = Icons.Default.FileDownload,
                        contentDescription = null,
                    )
                },
                supportingContent = {
                    Text(
                        text = stringResource(R.string.attachment_save_to_device_description),
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                },
                modifier = Modifier.clickable { onSaveToDevice() },
            )
        }
    }
}
