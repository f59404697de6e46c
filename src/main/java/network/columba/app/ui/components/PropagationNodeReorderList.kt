package network.columba.app.ui.components

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlin.math.abs

/**
 * Adds a drag-to-reorder gesture handler to the modifier chain. Presses on the left
 * [HANDLE_WIDTH] strip of the element start a reorder drag; presses elsewhere are
 * ignored by this handler.
 *
 * Owns raw vertical drag tracking and produces a cumulative [onDragEnded] px delta on
 * release, so callers can snap-to-grid / move items / persist on their own terms. The
 * drag begins as soon as the touch slop is exceeded.
 */
fun Modifier.dragReorderHandle(
    density: Density,
    onDragStarted: () -> Unit,
    onDragEnded: (totalOffsetPx: Float) -> Unit,
): Modifier =
    pointerInput(Unit) {
        val handleWidthPx = density.run { HANDLE_WIDTH.toPx() }
        val touchSlopPx = density.run { 8.dp.toPx() }
        awaitEachGesture {
            val down = awaitFirstDown(requireUnconsumed = false)
            // Presses right of the handle strip return without consuming, so other handlers still
            // get them.
            if (down.position.x > handleWidthPx) return@awaitEachGesture

            // Consuming the down keeps parents, such as a scrolling list, from claiming this
            // gesture.
            down.consume()

            var accumulated = 0f
            var lastY = down.position.y
            var dragging = false
            // Use PointerEventPass.Initial so we see every move before
            // other handlers further down the chain get a chance to claim it.
            var event = awaitPointerEvent(PointerEventPass.Initial)
            while (true) {
                // Only the first pointer is tracked. If it lifts, the drag ends even while other
                // fingers stay down.
                val change = event.changes.firstOrNull() ?: break
                if (!change.pressed) break

                val rawDelta = change.position.y - lastY
                accumulated += rawDelta
                if (!dragging && abs(accumulated) > touchSlopPx) {
                    dragging = true
                    onDragStarted()
                }
                // Always consume the move, regardless of whether we've crossed slop yet.
                change.consume()
                lastY = change.position.y
                if (!event.changes.any { it.pressed }) break
                event = awaitPointerEvent(PointerEventPass.Initial)
            }

            if (dragging) {
                // accumulated counts from the press, including movement before slop was crossed,
                // so the reported delta is the full finger travel. A release that never crosses
                // slop reports nothing.
                onDragEnded(accumulated)
            }
        }
    }
