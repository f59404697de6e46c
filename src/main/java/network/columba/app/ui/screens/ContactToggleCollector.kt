/*
 * Turns each contact toggle result into a short toast. Saves and removals name the peer, while
 * errors show their detail text or, failing that, a message chosen by the error reason.
 */
package network.columba.app.ui.screens

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.R
import network.columba.app.viewmodel.ContactToggleErrorReason
import network.columba.app.viewmodel.ContactToggleResult
import network.columba.app.viewmodel.messageResource

internal class ContactToggleCollector(
    private val context: Context,
    private val peerName: String,
) : FlowCollector<ContactToggleResult> {
    override suspend fun emit(value: ContactToggleResult) {
        // A non-null detail always wins, so the reason's string resource is only looked up when
        // detail is null.
        val message =
            when (value) {
                is ContactToggleResult.Added -> context.getString(R.string.messaging_saved_to_contacts, peerName)
                is ContactToggleResult.Removed -> context.getString(R.string.messaging_removed_from_contacts, peerName)
                is ContactToggleResult.Error ->
                    value.detail ?: context.getString(value.reason.messageResource())
            }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

/** The message of a failed contact toggle, for results that carry no detail text. */
internal fun ContactToggleErrorReason.messageResource(): Int =
    when (this) {
        // This when has no else branch and must cover every reason, so a new reason will not
        // compile until it is mapped here.
        ContactToggleErrorReason.IDENTITY_NOT_AVAILABLE -> R.string.contact_error_identity_not_available
        ContactToggleErrorReason.UPDATE_FAILED -> R.string.contact_error_update_failed
    }
