/*
 * Reads the Compose state's current value once and, if set, shows a short Android toast with the
 * announce-sent string; the flag is never cleared here.
 */
package network.columba.app.ui.screens

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.State

import network.columba.app.R

/**
 * Shows the "announce sent" toast when [announceSuccess] is true.
 */
@Suppress("FunctionName")
suspend fun showAnnounceSentToast(
    context: Context,
    announceSuccess: State<Boolean>,
) {
    // A false flag returns at once, so no toast is built.
    if (!announceSuccess.value) return
    Toast
        .makeText(
            context,
            context.getString(R.string.announce_sent_toast),
            Toast.LENGTH_SHORT,
        ).show()
}
