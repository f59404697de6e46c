/*
 * Shows each file-attachment error as a short toast, resolving its text against the given context
 * only when the message arrives.
 */
package network.columba.app.ui.screens

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.viewmodel.UiMessage

internal class FileAttachmentErrorCollector(
    private val context: Context,
) : FlowCollector<UiMessage> {
    override suspend fun emit(value: UiMessage) {
        Toast.makeText(context, value.resolve(context), Toast.LENGTH_SHORT).show()
    }
}
