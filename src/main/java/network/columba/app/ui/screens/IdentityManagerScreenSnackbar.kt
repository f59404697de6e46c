/*
 * Shows the localized no-file-manager error in a snackbar and suspends until the snackbar is
 * dismissed.
 */
package network.columba.app.ui.screens

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import network.columba.app.R

internal suspend fun showNoFileManagerError(
    snackbarHostState: SnackbarHostState,
    context: Context,
) {
    snackbarHostState.showSnackbar(
        context.getString(R.string.error_no_file_manager),
    )
}
