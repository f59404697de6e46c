package network.columba.app.ui.screens

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import network.columba.app.R

internal suspend fun showNoFileManagerError(
    snackbarHostState: SnackbarHostState,
    context: Context,
) {
    val message = context.getString(R.string.error_no_file_manager)
    // Suspends until the snackbar is dismissed or times out, so callers resume afterwards.
    snackbarHostState.showSnackbar(message)
}
