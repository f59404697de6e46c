/*
 * Captures a snapshot of a message bubble and passes it, with the bubble's tracked position and
 * size and the message's id and failure flag, to a long-press callback.
 */
package network.columba.app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer

import network.columba.app.ui.model.MessageUi

/**
 * Long-press handler: snapshot the bubble, read its geometry with the height
 * clamped to 4096, and call [onLongPress] with the current position and bitmap.
 */
private suspend fun bubbleLongPressFrom12(
    graphicsLayer: GraphicsLayer,
    onLongPress:
        (
            messageId: String,
            isFromMe: Boolean,
            isFailed: Boolean,
            bitmap: ImageBitmap,
            bubbleX: Float,
            bubbleY: Float,
            bubbleWidth: Int,
            bubbleHeight: Int,
        ) -> Unit,
    message: MessageUi,
    isFromMe: Boolean,
    bubbleHeight: MutableState<Int>,
    bubbleX: MutableState<Float>,
    bubbleY: MutableState<Float>,
    bubbleWidth: MutableState<Int>,
) {
    // Suspends first, so the state values below are read only after the capture returns.
    val bitmap = captureBubbleSnapshot(graphicsLayer)
    // Example: a height of 5000 becomes 4096, while 300 passes unchanged.
    val height = minOf(bubbleHeight.value, 4096)
    // isFailed is true only when status equals "failed" exactly.
    onLongPress(
        message.id,
        isFromMe,
        message.status == "failed",
        bitmap,
        bubbleX.value,
        bubbleY.value,
        bubbleWidth.value,
        height,
    )
}
