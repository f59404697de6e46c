/*
 * Shows a long, dismissible snackbar with an undo action after an archive or unarchive commit; if
 * undo is tapped, it calls the opposite callback with the same ids.
 */
package network.columba.app.ui.screens

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import network.columba.app.R

@Suppress("LongParameterList")
internal suspend fun showCommitSnackbar(
    snackbarHostState: SnackbarHostState,
    message: String,
    context: Context,
    archive: Boolean,
    onUnarchive: (List<String>) -> Unit,
    ids: List<String>,
    reopenId: String?,
    onReopenThread: (String) -> Unit,
    onArchive: (List<String>) -> Unit,
) {
    // Suspends until the snackbar is dismissed or its action is tapped.
    when (
        snackbarHostState.showSnackbar(
            message = message,
            actionLabel = context.getString(R.string.thread_action_undo),
            withDismissAction = true,
            duration = SnackbarDuration.Long,
        )
    ) {
        SnackbarResult.Dismissed -> {
            // The commit stands.
        }
        SnackbarResult.ActionPerformed -> {
            if (archive) {
                onUnarchive(ids)
                // Undoing an archive also reopens a thread when reopenId is non-null.
                reopenId?.let { onReopenThread(it) }
            } else {
                onArchive(ids)
            }
        }
    }
}
