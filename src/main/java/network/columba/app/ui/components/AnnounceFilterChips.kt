/*
 * The aspect filter of the announce stream. Its state is held by the caller as a set of node types
 * plus an audio flag. Each tap reports a new set or flag through the two change callbacks. The
 * expanded chip row and the collapsed pill both read the same derived values, so they always
 * agree.
 */
package network.columba.app.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import network.columba.app.rns.api.model.NodeType

/**
 * The aspect filter of the announce stream: "All" plus one chip per [AspectChip]. Expanded it is
 * a row of chips; collapsed it is a pill naming the active aspects. "All" is active when every
 * node type and the audio announces are shown.
 */
@Composable
fun AnnounceFilterChips(
    selectedNodeTypes: Set<NodeType>,
    showAudio: Boolean,
    onNodeTypesChange: (Set<NodeType>) -> Unit,
    onShowAudioChange: (Boolean) -> Unit,
    expanded: Boolean = true,
    onExpandRequest: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // The AspectChip with a null nodeType is the audio chip, so allTypes holds only the typed
    // chips' types.
    val allTypes = AspectChip.entries.mapNotNull { it.nodeType }.toSet()
    val isAllActive = showAudio && selectedNodeTypes.containsAll(allTypes)
    // A typed chip is active when its type is selected; the audio chip is active when showAudio is
    // true.
    val activeAspects = AspectChip.entries.filter { chip -> chip.nodeType?.let { it in selectedNodeTypes } ?: showAudio }.toSet()
    val onAspectSelect: (AspectChip) -> Unit = { chip ->
        val type = chip.nodeType
        if (isAllActive) {
            // From "All", a chip narrows the stream to that one aspect.
            onNodeTypesChange(setOfNotNull(type))
            onShowAudioChange(type == null)
        } else if (type == null) {
            onShowAudioChange(!showAudio)
        } else {
            onNodeTypesChange(if (type in selectedNodeTypes) selectedNodeTypes - type else selectedNodeTypes + type)
        }
    }
    Column(modifier.fillMaxWidth()) {
        AnimatedVisibility(visible = expanded) {
            val chips: List<Any?> = AspectChip.entries
            val itemContent = ItemsContentWrapper(chips, isAllActive, activeAspects, onAspectSelect)
            LazyRow(
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // "All" restores every type and audio, whatever is currently selected.
                item(key = "aspect-all") {
                    FilterChip(
                        selected = isAllActive,
                        onClick = {
                            onNodeTypesChange(allTypes)
                            onShowAudioChange(true)
                        },
                        label = `ComposableSingletons$AnnounceFilterChipsKt`.`lambda$_1249776112`,
                        colors = columbaFilterChipColors(),
                        border = columbaFilterChipBorder(selected = isAllActive),
                    )
                }
                // Keys come from the chip names, so each chip keeps its item identity across
                // selection changes.
                items(chips.size, key = { "aspect-" + (chips[it] as AspectChip).name }) { index -> with(itemContent) { invoke(index) } }
            }
        }
        AnimatedVisibility(visible = !expanded) {
            val first = activeAspects.firstOrNull()
            // The pill names "All" when everything is active or nothing is. Otherwise it names the
            // first active aspect plus a count of the rest: three active aspects show the first
            // one's label and 2, and a single active aspect shows its label with no count.
            ActiveFilterPillRow(if (isAllActive || first == null) network.columba.app.R.string.announce_filter_all else first.labelRes, (activeAspects.size - 1).takeIf { !isAllActive && it > 0 }, onExpandRequest)
        }
    }
}
