package network.columba.app.ui.screens

import android.content.Context

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

import network.columba.app.R

/**
 * Confirms copying system info to the clipboard.
 * Uses [R.string.settings_system_info_copied].
 *
 * @param snackbarHostState Snackbar host for displaying the confirmation
 * @param context Android context for string resources
 */
internal suspend fun showSystemInfoCopiedSnackbar(
    snackbarHostState: SnackbarHostState,
    context: Context,
) {
    // Short duration with no action, so the result is ignored; the call still suspends, queued
    // behind any snackbar already showing.
    val message = context.getString(R.string.settings_system_info_copied)
    snackbarHostState.showSnackbar(
        message = message,
        duration = SnackbarDuration.Short,
    )
}
