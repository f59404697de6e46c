/*
 * Shows a short toast whenever the announce-success state turns true.
 */
package network.columba.app.ui.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import network.columba.app.R

@Composable
fun AnnounceSentToast(
    announceSuccess: State<Boolean>,
    context: Context,
) {
    // Keyed on the value, so a toast appears again only after the flag goes false and then true.
    LaunchedEffect(announceSuccess.value) {
        if (announceSuccess.value) {
            Toast
                .makeText(context, context.getString(R.string.announce_sent_toast), Toast.LENGTH_SHORT)
                .show()
        }
    }
}
