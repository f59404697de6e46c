package network.columba.app.ui.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.State
import network.columba.app.R
import network.columba.app.viewmodel.AnnounceError
import network.columba.app.viewmodel.messageResource

/**
 * Show the current [AnnounceError], if any, as a long Toast.
 *
 * The error's own detail text is used when present; otherwise the message
 * resource for its reason is shown.
 */
internal fun showAnnounceError(
    announceError: State<AnnounceError?>,
    context: Context,
) {
    // The state is read once so both branches use the same error, and a null value shows no toast.
    val current = announceError.value ?: return
    val raw = current.detail
    val message =
        if (raw != null) {
            context.getString(R.string.error_prefix, raw)
        } else {
            // Both branches share the same error prefix, so only the inner text differs.
            context.getString(R.string.error_prefix, context.getString(current.reason.messageResource()))
        }
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}
