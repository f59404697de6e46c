package network.columba.app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material.icons.filled.Sync
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.roundToInt
import network.columba.app.R
import network.columba.app.util.formatRelativeTime


/**
 * M3 reorderable list of propagation nodes.
 *
 * Each row shows: drag handle · priority number · display name + truncated
 * hash (or a check icon when the row is the currently-propagating node) ·
 * optional failure line · network restriction chip (cycles `ANY` →
 * `WIFI_ONLY` → `CELLULAR_ONLY` on tap) · "Set active now" button on
 * non-active rows · Remove button.
 *
 * Reordering: drag vertically starting on the drag handle. The
 * [dragReorderHandle] modifier tracks the pointer until release,
 * then snaps to the nearest row by dividing the cumulative Y-offset by
 * the row's measured height.
 */
@Composable
fun PropagationNodeReorderList(
    items: List<PropagationNodeRow>,
    onReorder: (List<String>) -> Unit,
    onRestrictionChange: (destinationHash: String, restriction: String) -> Unit,
    onRemove: (destinationHash: String) -> Unit,
    /**
     * Tap handler for "Set active now" on a non-active row. The active row
     * renders without this button.
     */
    onSetActiveNow: (destinationHash: String) -> Unit = {},
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        items.forEachIndexed { index, row ->
            key(row.destinationHash) {
                PropagationNodeRowContent(
                    row = row,
                    priorityPosition = index + 1,
                    index = index,
                    itemCount = items.size,
                    onReorderToNewIndex = { newIndex ->
                        if (index != newIndex) {
                            // Example: ["a","b","c"] with from = 0 and to = 2 gives ["b","c","a"].
                            val reordered = reorderKeyOrder(
                                items.map { it.destinationHash },
                                from = index,
                                to = newIndex,
                            )
                            // Receives the complete key list in its new order, not just the moved
                            // key.
                            onReorder(reordered)
                        }
                    },
                    onRestrictionChange = { current ->
                        onRestrictionChange(row.destinationHash, nextNetworkRestriction(current))
                    },
                    onRemove = { onRemove(row.destinationHash) },
                    onSetActiveNow = { onSetActiveNow(row.destinationHash) },
                )
            }
        }
    }
}

@Composable
private fun PropagationNodeRowContent(
    row: PropagationNodeRow,
    priorityPosition: Int,
    index: Int,
    itemCount: Int,
    onReorderToNewIndex: (Int) -> Unit,
    onRestrictionChange: (currentRestriction: String) -> Unit,
    onRemove: () -> Unit,
    onSetActiveNow: () -> Unit,
) {
    val context = LocalContext.current
    var isDragging by remember { mutableStateOf(false) }
    // Stays 0 until the card is first measured. The drag-end check below treats 0 as "no move".
    var rowHeightPx by remember { mutableFloatStateOf(0f) }
    val density = LocalDensity.current
    // rememberUpdatedState ensures the pointer-input coroutine always calls
    // the *current* composition's values, not a stale snapshot from when
    // the coroutine was first launched.
    val currentIndex by androidx.compose.runtime.rememberUpdatedState(index)
    val currentItemCount by androidx.compose.runtime.rememberUpdatedState(itemCount)
    val currentOnReorderToNewIndex by androidx.compose.runtime.rememberUpdatedState(onReorderToNewIndex)

    // Truncate the hash to keep the row balanced; hashes shorter than
    // 8 characters are not shown.
    val showShortHash = row.destinationHash.length >= 8

    val cardModifier = Modifier
        .fillMaxWidth()
        .onSizeChanged { size -> rowHeightPx = size.height.toFloat() }
        .dragReorderHandle(
            density = density,
            onDragStarted = { isDragging = true },
            onDragEnded = { totalOffsetY ->
                isDragging = false
                if (rowHeightPx <= 0f || totalOffsetY == 0f) return@dragReorderHandle
                val deltaRows = (totalOffsetY / rowHeightPx).roundToInt()
                val newIndex = (currentIndex + deltaRows).coerceIn(0, currentItemCount - 1)
                currentOnReorderToNewIndex(newIndex)
            },
        )

    // The active node and the row being dragged share the highlighted container colour.
    val cardColors = if (row.isActive || isDragging) {
        CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
    } else {
        CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant)
    }
    Card(
        modifier = cardModifier,
        colors = cardColors,
        elevation = CardDefaults.cardElevation(defaultElevation = if (isDragging) 4.dp else 0.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Drag handle, HANDLE_WIDTH wide. Drags that start inside this
            // region are picked up by [dragReorderHandle] on the card, which
            // reports the cumulative offset on release.
            Box(
                modifier = Modifier
                    .width(HANDLE_WIDTH)
                    .testTag("prop_node_handle_${row.destinationHash}"),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = Icons.Filled.DragHandle,
                    contentDescription = stringResource(
                        R.string.prop_reorder_reorder_node,
                        row.displayName,
                    ),
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }

            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Top row: priority number + display name + (short hash | active badge)
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        modifier = Modifier
                            .size(22.dp)
                            .clip(CircleShape)
                            .background(MaterialTheme.colorScheme.secondaryContainer),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = priorityPosition.toString(),
                            color = MaterialTheme.colorScheme.onSecondaryContainer,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                    Spacer(Modifier.size(6.dp))
                    Text(
                        text = row.displayName,
                        style = MaterialTheme.typography.bodyMedium,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.weight(1f),
                    )

                    // The active row shows the check icon in place of the short hash. The two are
                    // never shown together.
                    if (row.isActive) {
                        Spacer(Modifier.size(6.dp))
                        Icon(
                            imageVector = Icons.Filled.CheckCircle,
                            contentDescription = stringResource(R.string.prop_reorder_current_relay),
                            tint = MaterialTheme.colorScheme.primary,
                            modifier = Modifier.size(14.dp),
                        )
                    } else if (showShortHash) {
                        Spacer(Modifier.size(6.dp))
                        Text(
                            text = row.destinationHash.take(8),
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            maxLines = 1,
                        )
                    }
                }

                // Failure row (only shown when there's something to report).
                // One-line summary using the typed [PropagationNodeFailure]
                // mapped to a localised string at render time. When a failure
                // code is set, its label is appended in parentheses, and the
                // time of the failure is appended relative to now.
                if (row.failureReason != null) {
                    Spacer(Modifier.height(2.dp))
                    // If failureCode is set without failureReason, nothing is shown, because the
                    // whole block depends on failureReason.
                    val rawCode = row.failureCode
                    val summary = buildString {
                        append(row.failureReason.resolve(context))
                        // With code 240, this appends " (NO_PATH)" after the resolved reason.
                        if (rawCode != null) {
                            append(" (")
                            append(propagationFailureCodeLabel(rawCode))
                            append(")")
                        }
                        // The relative time is appended only when a failure timestamp is present.
                        row.failureAtMs?.let {
                            append(" · ")
                            append(formatRelativeTime(context, it))
                        }
                    }
                    Text(
                        text = summary,
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.error,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.testTag("prop_node_failure_${row.destinationHash}"),
                    )
                }

                // Bottom row: network restriction chip + optional set-active
                // icon + Remove.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 2.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    FilterChip(
                        selected = false,
                        onClick = { onRestrictionChange(row.networkRestriction) },
                        label = { Text(networkRestrictionLabel(row.networkRestriction)) },
                        modifier = Modifier.testTag("prop_node_chip_${row.destinationHash}"),
                    )
                    Spacer(Modifier.size(4.dp))
                    // The active row has no set-active button, so it cannot be re-activated from
                    // here.
                    if (!row.isActive) {
                        IconButton(
                            onClick = onSetActiveNow,
                            modifier = Modifier.testTag("prop_node_setactive_${row.destinationHash}"),
                        ) {
                            Icon(
                                imageVector = Icons.Filled.Sync,
                                contentDescription = stringResource(R.string.prop_reorder_set_active),
                                modifier = Modifier.size(18.dp),
                            )
                        }
                    }
                    // Takes up the remaining width, pushing Remove to the trailing edge.
                    Spacer(Modifier.weight(1f))
                    TextButton(
                        onClick = onRemove,
                        modifier = Modifier.testTag("prop_node_remove_${row.destinationHash}"),
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Delete,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                        )
                        Spacer(Modifier.size(4.dp))
                        Text(stringResource(R.string.prop_reorder_remove))
                    }
                }
            }
        }
    }
}

private val HANDLE_WIDTH = 40.dp

/**
 * Human-readable label for a network-restriction code (`ANY`/`WIFI_ONLY`/
 * `CELLULAR_ONLY`). Reuses the per-interface string keys for `WIFI_ONLY`
 * and `CELLULAR_ONLY`; anything else is labelled as "any".
 */
@Composable
fun networkRestrictionLabel(restriction: String): String = when (restriction.uppercase()) {
    "WIFI_ONLY" -> stringResource(R.string.interface_restriction_wifi_only)
    "CELLULAR_ONLY" -> stringResource(R.string.interface_restriction_cellular_only)
    else -> stringResource(R.string.prop_reorder_restriction_any)
}

/**
 * Cycle order for the network-restriction chip tap:
 * `ANY` → `WIFI_ONLY` → `CELLULAR_ONLY` → `ANY`. Unknown values reset to `ANY`.
 */
fun nextNetworkRestriction(current: String): String = when (current.uppercase()) {
    "ANY" -> "WIFI_ONLY"
    "WIFI_ONLY" -> "CELLULAR_ONLY"
    else -> "ANY"
}

/**
 * Map a raw LXMF propagation failure code to a short diagnostic label.
 * Unknown codes fall back to the hex form (`0x11`) so they are still
 * distinguishable in the UI.
 */
fun propagationFailureCodeLabel(code: Int): String = when (code) {
    // 9 and 240 share a label. Codes without a label fall through to lowercase hex: 17 gives
    // "0x11", and a negative value such as -1 gives "0xffffffff".
    8 -> "FAILED"
    9, 240 -> "NO_PATH"
    10 -> "NO_LINK"
    241 -> "LINK_FAILED"
    242 -> "TRANSFER_FAILED"
    243 -> "NO_IDENTITY"
    244 -> "NO_ACCESS"
    else -> "0x" + Integer.toHexString(code)
}

/**
 * Reorder helper: returns a new list with the element at [from] moved
 * to position [to]. Out-of-range indices are ignored and the list is
 * returned unchanged.
 */
fun reorderKeyOrder(keys: List<String>, from: Int, to: Int): List<String> {
    val mutable = keys.toMutableList()
    // With an out-of-range index, the result is an unmodified copy of the input.
    if (from !in mutable.indices || to !in mutable.indices) return mutable
    // Removal happens first, so `to` is an index into the shortened list and ends up as the
    // element's final position. Example: [a,b,c,d] with from = 0 and to = 2 gives [b,c,a,d].
    val moved = mutable.removeAt(from)
    mutable.add(to, moved)
    return mutable
}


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
