package network.columba.app.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import network.columba.app.R
import network.columba.app.rns.api.model.NodeType

/**
 * Horizontal filter-chip row for the Contacts screen's All / Peers / Sites /
 * Relays / Audio toggle. Two rendering modes:
 *
 *  - **Expanded:** horizontally-scrolling row of 5 FilterChips
 *    ("All" + 4 NodeType options), `expanded=true` (default).
 *  - **Collapsed + filter active:** a single pill showing the selected
 *    type's label. When collapsed with no filter, nothing is shown.
 *
 * Both modes share the same component so callers can drive the
 * collapse behaviour from a single `expanded` parameter.
 *
 * @param selectedTypes multi-select set; still the contract even though the
 *   toggle is single-selection (an "All" chip writes the empty set).
 * @param onTypesChange callback fired on any chip toggle.
 * @param expanded defaults to `true` (full row). Set to `false` plus pass
 *   [onExpandRequest] for the collapsed-pill affordance.
 * @param onExpandRequest handed to the collapsed pill.
 */
@Composable
fun ContactFilterChips(
    selectedTypes: Set<NodeType>,
    onTypesChange: (Set<NodeType>) -> Unit,
    expanded: Boolean = true,
    onExpandRequest: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // Single selection: null means "All".
    val activeType = selectedTypes.singleOrNull()
    // singleOrNull gives null for an empty set and for a set of two or more types, so {PEER} shows
    // the Peers label but {PEER, NODE} is treated as All. A type missing from NODE_TYPE_OPTIONS
    // also yields null, which hides the collapsed pill.
    val activeLabelRes: Int? = activeType?.let { type -> NODE_TYPE_OPTIONS.firstOrNull { it.first == type }?.second }

    Surface(modifier = modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.background) {
        Column {
            // Both modes sit in one Column, so toggling expanded animates the row out while the
            // pill animates in.
            AnimatedVisibility(visible = expanded) {
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 6.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Fixed key keeps the All chip's identity across recompositions. Its lowercase
                    // suffix cannot match the enum-name keys below.
                    item(key = "contact-type-all") {
                        FilterChip(
                            selected = activeType == null,
                            onClick = { onTypesChange(emptySet()) },
                            label = `ComposableSingletons$ContactFilterChipsKt`.`lambda$1329836023`,
                            colors = columbaFilterChipColors(),
                            border = columbaFilterChipBorder(selected = activeType == null),
                        )
                    }
                    // Keys come from the enum name, which stays unique while each NodeType appears
                    // once in NODE_TYPE_OPTIONS.
                    items(NODE_TYPE_OPTIONS, key = { "contact-type-${it.first.name}" }) { (type, labelRes) ->
                        FilterChip(
                            selected = activeType == type,
                            onClick = {
                                // Clicking the already-active chip deselects it (returns to All).
                                // Clicking another chip replaces the selection.
                                onTypesChange(if (activeType == type) emptySet() else setOf(type))
                            },
                            label = { Text(stringResource(labelRes)) },
                            colors = columbaFilterChipColors(),
                            border = columbaFilterChipBorder(selected = activeType == type),
                        )
                    }
                }
            }

            // Collapsed mode: a single pill showing the active filter.
            AnimatedVisibility(visible = !expanded && activeLabelRes != null) {
                ActiveFilterPillRow(activeLabelRes, null, onExpandRequest)
            }
        }
    }
}

/**
 * This order is the chip order after All, and it is also the label lookup for the collapsed pill.
 * A NodeType left out here gets neither a chip nor a pill.
 */
private val NODE_TYPE_OPTIONS: List<Pair<NodeType, Int>> = listOf(
    NodeType.PEER to R.string.announce_filter_aspect_peers,
    NodeType.NODE to R.string.announce_filter_aspect_sites,
    NodeType.PROPAGATION_NODE to R.string.announce_filter_aspect_relays,
    NodeType.PHONE to R.string.announce_filter_aspect_audio,
)
