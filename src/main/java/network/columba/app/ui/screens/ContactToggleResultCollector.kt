/*
 * Shows a short toast for each contact save or removal outcome collected from a flow. As a
 * FlowCollector it can be passed straight to collect, and each emitted value is mapped to a
 * message and shown at once.
 */
package network.columba.app.ui.screens

import android.content.Context
import android.widget.Toast

import kotlinx.coroutines.flow.FlowCollector

import network.columba.app.R
import network.columba.app.viewmodel.ContactToggleResult
import network.columba.app.viewmodel.messageResource

@Suppress("FunctionName", "ktlint:standard:function-naming")
internal class ContactToggleResultCollector(
    private val context: Context,
) : FlowCollector<ContactToggleResult> {
    override suspend fun emit(value: ContactToggleResult) {
        val message =
            when (value) {
                ContactToggleResult.Added -> {
                    context.getString(R.string.chats_saved_contact)
                }

                ContactToggleResult.Removed -> {
                    context.getString(R.string.chats_removed_contact)
                }

                is ContactToggleResult.Error -> {
                    // An error's own detail text wins when it is non-null. Only when it is null is
                    // the reason mapped to a string resource through messageResource.
                    value.detail ?: context.getString(value.reason.messageResource())
                }
            }
        // The toast uses the context given at construction, and emit runs once per value, so two
        // quick results show two toasts.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
