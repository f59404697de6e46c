/*
 * Shows the no-file-manager error in the given snackbar host, suspending until the snackbar is
 * dismissed or times out.
 */
package network.columba.app.ui.screens

import android.content.Context

import androidx.compose.material3.SnackbarHostState

import network.columba.app.R

private suspend fun showNoFileManagerSnackbar(
    snackbarHostState: SnackbarHostState,
    context: Context,
) {
    snackbarHostState.showSnackbar(context.getString(R.string.error_no_file_manager))
}
