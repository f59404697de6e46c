/*
 * Compose effect cleanup: when the effect leaves composition or restarts, dispose passes the held
 * message's id to the voice-metadata cancel callback.
 */
package network.columba.app.ui.screens

import androidx.compose.runtime.DisposableEffectResult

import network.columba.app.ui.model.MessageUi

private class MessageBubbleDisposable(
    private val onVoiceMetadataCancelled: (String) -> Unit,
    private val message: MessageUi,
) : DisposableEffectResult {
    override fun dispose() {
        onVoiceMetadataCancelled(message.id)
    }
}
