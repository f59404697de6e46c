/*
 * Turns short taps on rendered text into opening the URL annotated at the tapped character. It
 * reads two shared Compose states: the latest text layout and the annotated string it was built
 * from. Each gesture is timed from first down to up. Cancelled gestures, long presses and taps
 * that arrive before any layout exists are ignored. A URL hit consumes both pointer changes and
 * launches a VIEW intent; if that launch throws, it logs a warning and shows a short toast
 * instead.
 */
package network.columba.app.ui.screens

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import network.columba.app.R

/**
 * Handles link pointer input on a Compose text layout result.
 */
internal class LinkifiedTextPointerHandler(
    private val viewConfiguration: ViewConfiguration,
    private val context: Context,
    private val layoutResult: MutableState<TextLayoutResult?>,
    private val annotatedText: MutableState<AnnotatedString>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitEachGesture {
            // With requireUnconsumed = false, the down is still tracked when another modifier has
            // already consumed it.
            val down = awaitFirstDown(requireUnconsumed = false)
            val pressStartedAt = SystemClock.uptimeMillis()
            // A null result means the gesture was cancelled, for example consumed elsewhere or
            // moved out of bounds, so it ends with no action.
            val up = waitForUpOrCancellation() ?: return@awaitEachGesture
            val pressDurationMs = SystemClock.uptimeMillis() - pressStartedAt
            // Long presses are left to other handlers
            if (pressDurationMs >= viewConfiguration.longPressTimeoutMillis) return@awaitEachGesture

            // Without a layout, screen positions cannot be mapped to characters, so the tap is
            // dropped.
            val currentLayout = layoutResult.value ?: return@awaitEachGesture
            // The release position, not the press position, decides which character was tapped.
            val tappedOffset = currentLayout.getOffsetForPosition(up.position)
            val currentAnnotatedText = annotatedText.value
            // The zero-width range at tappedOffset matches any "url" annotation covering that
            // character; if several overlap, only the first is used.
            val clickedUrl = currentAnnotatedText.getStringAnnotations("url", tappedOffset, tappedOffset).firstOrNull()?.item
            if (clickedUrl != null) {
                // Pointer changes are consumed only on a link hit, so taps on plain text stay
                // available to other handlers.
                down.consume()
                up.consume()
                // Any exception, such as no installed activity handling the URI, is caught so a
                // bad link cannot crash the gesture loop.
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, clickedUrl.toBrowsableUri()))
                } catch (error: Exception) {
                    Log.w("MessagingScreen", "Unable to open link: $clickedUrl", error)
                    Toast
                        .makeText(
                            context,
                            context.getString(R.string.messaging_unable_to_open_link),
                            Toast.LENGTH_SHORT,
                        ).show()
                }
            }
        }
    }
}
