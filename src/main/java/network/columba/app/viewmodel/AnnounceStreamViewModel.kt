/*
 * Keeps the announce stream screen's state: a paged list of heard announces, the filters that
 * shape it, and the status of the manual announce and transport setting. The search text, node
 * types, audio toggle, interface selection and a refresh counter are combined into one
 * FilterParams. Each new FilterParams becomes a Generation, which records a baseline count and
 * then drives the paged list. Row edits such as deletes and favourites sit on top of the loaded
 * pages as a map keyed by destination hash. The gap between the current reachable count and that
 * baseline becomes the new-announce badge.
 */
package network.columba.app.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import network.columba.app.R
import network.columba.app.data.model.InterfaceType
import network.columba.app.data.repository.Announce
import network.columba.app.data.repository.AnnounceRepository
import network.columba.app.data.repository.BlockedPeerRepository
import network.columba.app.data.repository.ContactRepository
import network.columba.app.data.repository.IdentityRepository
import network.columba.app.rns.api.RnsCore
import network.columba.app.rns.api.model.NodeType
import network.columba.app.service.PropagationNodeManager

/**
 * The when has no else branch, so it must cover every reason and yields one string resource for
 * each.
 */
fun AnnounceErrorReason.messageResource(): Int =
    when (this) {
        AnnounceErrorReason.UNKNOWN -> R.string.error_unknown
        AnnounceErrorReason.TRIGGER_FAILED -> R.string.announce_error_trigger_failed
    }

@VisibleForTesting
internal fun matchesRecentInterfaceFilter(
    announce: Announce,
    selectedInterfaces: Set<InterfaceType>,
): Boolean {
    // An empty selection turns the interface filter off, so every announce passes.
    if (selectedInterfaces.isEmpty()) return true
    // Without recorded recent interface types, fall back to the receiving interface
    val recentInterfaces =
        announce.recentInterfaceTypes.ifEmpty {
            // For example, an announce with no recent types whose receiving interface name
            // resolves to one type passes only if that type is selected.
            setOf(InterfaceType.fromName(announce.receivingInterface))
        }
    // For example, recent types {A, B} with selection {B} match, while {A} alone would not.
    return recentInterfaces.any { it in selectedInterfaces }
}

/**
 * The announce stream: a paged list of the announces heard, filtered by node type, search text and
 * the interfaces they arrived on, plus the manual announce, block, relay and delete actions.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class AnnounceStreamViewModel
    @Inject
    constructor(
        internal val announceRepository: AnnounceRepository,
        internal val contactRepository: ContactRepository,
        internal val identityRepository: IdentityRepository,
        internal val blockedPeerRepository: BlockedPeerRepository,
        internal val rnsCore: RnsCore,
        internal val propagationNodeManager: PropagationNodeManager,
    ) : ViewModel() {
        /** One combination of the filters; [refreshCount] makes a manual refresh a new one. */
        data class FilterParams(
            val query: String,
            val selectedTypes: Set<NodeType>,
            val showAudio: Boolean,
            val selectedInterfaces: Set<InterfaceType>,
            val refreshCount: Long,
        )

        /** The filters together with the arrival floor looked up for them (null: nothing counted). */
        data class Generation(
            val params: FilterParams,
            val arrivalFloor: Long?,
        )

        companion object {
            /**
             * 30,000 ms, that is 30 seconds.
             */
            internal const val updateIntervalMs = 30_000L
        }

        // Query edits do not mark the reachable count dirty, because the count does not depend on
        // the search text.
        val searchQuery = MutableStateFlow("")
        internal val _selectedNodeTypes = MutableStateFlow(setOf(NodeType.PEER))
        val selectedNodeTypes: StateFlow<Set<NodeType>> = _selectedNodeTypes.asStateFlow()
        internal val _showAudioAnnounces = MutableStateFlow(true)
        val showAudioAnnounces: StateFlow<Boolean> = _showAudioAnnounces.asStateFlow()
        internal val _selectedInterfaceTypes = MutableStateFlow<Set<InterfaceType>>(emptySet())
        val selectedInterfaceTypes: StateFlow<Set<InterfaceType>> = _selectedInterfaceTypes.asStateFlow()
        // A StateFlow skips values equal to its current one, so a refresh with unchanged filters
        // needs this counter to produce a FilterParams that differs.
        private val refreshCount = MutableStateFlow(0L)

        // Edits are laid over the loaded rows by destination hash, so a delete or favourite shows
        // at once without reloading the pages.
        internal val _rowEdits = MutableStateFlow<Map<String, AnnounceRowEdit>>(emptyMap())
        val rowEdits: StateFlow<Map<String, AnnounceRowEdit>> = _rowEdits.asStateFlow()
        internal val _windowRefreshPending = MutableStateFlow(false)
        val windowRefreshPending: StateFlow<Boolean> = _windowRefreshPending.asStateFlow()
        // Starts true, and each filter setter except the query sets it again; the atomic flag can
        // be read and cleared from any thread.
        internal val reachableCountDirty = AtomicBoolean(true)
        private val _reachableAnnounceCount = MutableStateFlow(0)
        val reachableAnnounceCount: StateFlow<Int> = _reachableAnnounceCount.asStateFlow()

        internal val _isAnnouncing = MutableStateFlow(false)
        val isAnnouncing: StateFlow<Boolean> = _isAnnouncing.asStateFlow()
        internal val _announceSuccess = MutableStateFlow(false)
        val announceSuccess: StateFlow<Boolean> = _announceSuccess.asStateFlow()
        internal val _announceError = MutableStateFlow<AnnounceError?>(null)
        val announceError: StateFlow<AnnounceError?> = _announceError.asStateFlow()
        internal val _isTransportEnabled = MutableStateFlow(false)
        val isTransportEnabled: StateFlow<Boolean> = _isTransportEnabled.asStateFlow()

        // Every input is a StateFlow and already holds a value, so combine emits right away; until
        // then the eagerly started state holds null.
        private val filterParams: StateFlow<FilterParams?> =
            combine(searchQuery, _selectedNodeTypes, _showAudioAnnounces, _selectedInterfaceTypes, refreshCount) {
                query, types, audio, interfaces, count ->
                FilterParamsLambda(query, types, audio, interfaces, count)
            }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

        // The reachable count taken when the current generation was made; null until the first
        // one.
        private val countAtGeneration = MutableStateFlow<Int?>(null)

        // transformLatest cancels work on older params when newer ones arrive, so only the latest
        // filters yield a Generation.
        private val generations: StateFlow<Generation?> =
            filterParams
                .transformLatest { params -> if (params != null) transformFilterParams(this, params) }
                .map { generation ->
                    updateReachableCount()
                    // Making the baseline equal to the fresh count resets newAnnouncesCount to 0
                    // for each new generation.
                    countAtGeneration.value = _reachableAnnounceCount.value
                    generation
                }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

        /** The announces the list shows for the current filters. */
        val announces: Flow<PagingData<Announce>> =
            combine(filterParams, generations, GenerationMatcher())
                .transformLatest { generation -> if (generation != null) transformGeneration(this, generation) }
                .cachedIn(viewModelScope)

        /** How many announces of the selected types arrived since the list was last refreshed. */
        val newAnnouncesCount: StateFlow<Int> =
            combine(countAtGeneration, _reachableAnnounceCount) { base, count ->
                (count - (base ?: count)).coerceAtLeast(0)
            }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 0)

        // Runs after the property initializers above, so both loops see the flows already built;
        // viewModelScope cancels them when the ViewModel is cleared.
        init {
            viewModelScope.launch { AnnounceStreamViewModelTransportCheck(this@AnnounceStreamViewModel).run() }
            viewModelScope.launch { AnnounceStreamViewModelRefreshLoop(this@AnnounceStreamViewModel).run() }
        }

        fun updateSearchQuery(query: String) {
            searchQuery.value = query
        }

        fun updateSelectedNodeTypes(types: Set<NodeType>) {
            _selectedNodeTypes.value = types
            reachableCountDirty.set(true)
        }

        fun updateShowAudioAnnounces(show: Boolean) {
            _showAudioAnnounces.value = show
            reachableCountDirty.set(true)
        }

        fun updateSelectedInterfaceTypes(types: Set<InterfaceType>) {
            _selectedInterfaceTypes.value = types
            reachableCountDirty.set(true)
        }

        /** Starts a new generation of the list, so announces that arrived since show up. */
        fun refreshAnnounces() {
            // Clears the pending flag first, so the prompt hides even before the new generation
            // arrives.
            _windowRefreshPending.value = false
            // For example, 0 becomes 1, which makes a new FilterParams and starts a new
            // generation.
            refreshCount.value++
        }

        /** One announce, kept current, for its detail screen. */
        fun getAnnounceFlow(destinationHash: String): Flow<Announce?> = announceRepository.getAnnounceFlow(destinationHash)

        internal fun markRowDeleted(destinationHash: String) {
            // Replaces any earlier edit for this hash, including its favourite state, and assigns
            // a new map so the StateFlow emits.
            _rowEdits.value = _rowEdits.value + (destinationHash to AnnounceRowEdit(isDeleted = true))
        }

        fun setFavorite(destinationHash: String, favorite: Boolean) {
            // Copies any existing edit, so a row already marked deleted stays deleted when its
            // favourite flag changes.
            val edit = _rowEdits.value[destinationHash] ?: AnnounceRowEdit()
            _rowEdits.value = _rowEdits.value + (destinationHash to edit.copy(isFavorite = favorite))
        }

        internal fun clearAnnounceStatus() {
            _announceSuccess.value = false
            _announceError.value = null
        }

        /** Counts the announces of the selected types and interfaces, as the arrival floor does. */
        internal suspend fun updateReachableCount() {
            // Before the first filters exist there is nothing to count, and the old value is left
            // as it is.
            val params = filterParams.value ?: return
            val types = countTypes(params.selectedTypes, params.showAudio)
            _reachableAnnounceCount.value =
                runCatching {
                    // For example, with types [PEER, PHONE] and counts PEER 5, NODE 3, PHONE 2 the
                    // sum is 7; if the repository call throws, the previous count is kept.
                    announceRepository.getNodeTypeCounts().filter { (type, _) -> type in types }.sumOf { it.second }
                }.getOrDefault(_reachableAnnounceCount.value)
        }

        /** The node type names whose announces are counted for [types]. */
        internal fun countTypes(types: Set<NodeType>, showAudio: Boolean): List<String> = pagingTypes(types, showAudio)

        /** The node type names the paged query asks for: the selected ones, and PHONE with audio. */
        internal fun pagingTypes(types: Set<NodeType>, showAudio: Boolean): List<String> =
            (types.map { it.name } + if (showAudio) listOf(NodeType.PHONE.name) else emptyList()).distinct()

        // A cold flow, so each collection builds a new GenerationCollector with these params and
        // types.
        internal fun generationFlow(params: FilterParams, types: List<String>): Flow<Generation> =
            flow { GenerationCollector(params, announceRepository, types).collect(this) }

        // Wraps the paged flow in FilteredAnnounceFlow, passing this ViewModel along with the
        // selected types and audio flag.
        internal fun Flow<PagingData<Announce>>.announcesMapped(
            types: Set<NodeType>,
            showAudio: Boolean,
        ): Flow<PagingData<Announce>> = FilteredAnnounceFlow(this, this@AnnounceStreamViewModel, types, showAudio)
    }
