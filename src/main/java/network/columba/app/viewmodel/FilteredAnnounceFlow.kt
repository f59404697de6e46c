package network.columba.app.viewmodel

import androidx.paging.PagingData
import androidx.paging.filter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.data.repository.Announce
import network.columba.app.rns.api.model.NodeType

/**
 * A flow of filtered announces based on the given source and filtering
 * parameters.
 *
 * The resulting flow will emit only announces that match the filtering criteria.
 * An announce matches the criteria if either of the following conditions are
 * met:
 * - The announce's node type is present in [selectedTypes] and it is not an
 *   audio announce hidden by [showAudio] being false, OR
 * - The announce is an audio announce AND [showAudio] is true.
 *
 * @param selectedTypes The set of node types to include in the filtered flow.
 * @param showAudio Whether to include audio announces in the filtered flow.
 */
class FilteredAnnounceFlow(
    private val source: Flow<PagingData<Announce>>,
    private val viewModel: AnnounceStreamViewModel,
    private val selectedTypes: Set<NodeType>,
    private val showAudio: Boolean,
) : Flow<PagingData<Announce>> {
    override suspend fun collect(collector: FlowCollector<PagingData<Announce>>) {
        // Clear cached row edits before each new paging generation is emitted.
        source.collect { pagingData ->
            viewModel._rowEdits.value = emptyMap()

            collector.emit(
                pagingData.filter { announce ->
                    val matchesNodeType = announce.nodeType in selectedTypes.map { it.name }
                    // PHONE announces depend only on showAudio: with it true they pass even when
                    // PHONE isn't selected, with it false they are dropped even when selected.
                    // Every other type passes only when selected.
                    val isAudioAnnounce = announce.nodeType == "PHONE"
                    (matchesNodeType && (showAudio || !isAudioAnnounce)) ||
                        (isAudioAnnounce && showAudio)
                },
            )
        }
    }
}
