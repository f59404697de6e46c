/*
 * Launches activity-result requests and returns false instead of throwing when no activity can
 * handle them; the toast helper lets callers report that case.
 */
package network.columba.app.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import network.columba.app.R

/**
 * File picker helper to launch with consistent error handling.
 */
fun <I> ActivityResultLauncher<I>.launchSafely(input: I): Boolean = try {
    launch(input)
    true
} catch (_: ActivityNotFoundException) {
    // Only ActivityNotFoundException is caught, so other launch failures still reach the caller.
    false
}

fun Context.showNoFileManagerToast() {
    Toast.makeText(this, getString(R.string.error_no_file_manager), Toast.LENGTH_SHORT).show()
}
