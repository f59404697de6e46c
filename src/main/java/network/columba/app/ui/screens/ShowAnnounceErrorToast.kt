package network.columba.app.ui.screens

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.State

import network.columba.app.R
import network.columba.app.viewmodel.AnnounceError
import network.columba.app.viewmodel.messageResource

/**
 * Shows the "announce failed" toast when [announceError] carries a value,
 * using the error's detail or, lacking one, the message for its reason.
 */
@Suppress("FunctionName")
suspend fun showAnnounceErrorToast(
    context: Context,
    announceError: State<AnnounceError?>,
) {
    // Null means no error, so nothing is shown.
    val error = announceError.value ?: return
    // A detail string wins over the reason's generic message. Either one is then wrapped by the
    // error_prefix format.
    val fallback = error.detail ?: context.getString(error.reason.messageResource())
    val message = context.getString(R.string.error_prefix, fallback)
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}
