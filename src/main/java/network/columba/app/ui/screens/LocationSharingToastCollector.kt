/*
 * Acts as a flow collector holding one Context, which every emitted message uses both to resolve
 * its text and to display the toast.
 */
package network.columba.app.ui.screens

import android.content.Context
import android.widget.Toast

import kotlinx.coroutines.flow.FlowCollector

import network.columba.app.viewmodel.UiMessage

/**
 * Shows each collected location-sharing message as a long toast.
 */
internal class LocationSharingToastCollector(
    private val context: Context,
) : FlowCollector<UiMessage> {
    override suspend fun emit(message: UiMessage) {
        // Each emission makes its own show call, so several messages produce several toasts.
        Toast.makeText(context, message.resolve(context), Toast.LENGTH_LONG).show()
    }
}
