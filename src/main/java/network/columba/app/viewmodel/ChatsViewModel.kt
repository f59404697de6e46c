/*
 * Drives the chats screen: a searchable conversation list with pinned peers first,
 * per-conversation actions, and the voice call history of the active local identity with the live
 * call marked. Search texts, the selected segment and the muted set are written to
 * SavedStateHandle and read back at construction. List flows are built with stateIn and stay
 * collected for 5 s after the last subscriber. One-shot results such as contact changes, sync
 * results and call-history navigation go out through shared flows. Each action runs in
 * viewModelScope and logs failures rather than throwing.
 */
package network.columba.app.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import network.columba.app.data.model.CallHistoryRecord
import network.columba.app.data.repository.AnnounceRepository
import network.columba.app.data.repository.BlockedPeerRepository
import network.columba.app.data.repository.CallHistoryRepository
import network.columba.app.data.repository.ContactRepository
import network.columba.app.data.repository.Conversation
import network.columba.app.data.repository.ConversationRepository
import network.columba.app.data.repository.ReceivedLocationRepository
import network.columba.app.repository.SettingsRepository
import network.columba.app.rns.api.RnsCore
import network.columba.app.rns.api.RnsTelephony
import network.columba.app.rns.api.model.CallState
import network.columba.app.service.IdentityResolutionManager
import network.columba.app.service.PropagationNodeManager
import network.columba.app.service.SyncResult
import network.columba.app.ui.model.ChatCardThreadsUi

/**
 * The chats screen: the conversation list with its search, pin, mute, unread, delete and contact
 * actions, and the voice-call history beside it.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class ChatsViewModel
    @Inject
    constructor(
        internal val conversationRepository: ConversationRepository,
        internal val callHistoryRepository: CallHistoryRepository,
        internal val contactRepository: ContactRepository,
        internal val announceRepository: AnnounceRepository,
        internal val blockedPeerRepository: BlockedPeerRepository,
        internal val rnsCore: RnsCore,
        internal val rnsTelephony: RnsTelephony,
        internal val propagationNodeManager: PropagationNodeManager,
        internal val receivedLocationRepository: ReceivedLocationRepository,
        internal val identityResolutionManager: IdentityResolutionManager,
        internal val settingsRepository: SettingsRepository,
        private val savedStateHandle: SavedStateHandle,
    ) : ViewModel() {
        // Both queries start from saved state, or empty when none is saved.
        val searchQuery = MutableStateFlow(savedStateHandle.get<String>("chats_search_query") ?: "")
        val voiceSearchQuery = MutableStateFlow(savedStateHandle.get<String>("voice_history_query") ?: "")
        // A stored name that matches no ChatsSegment entry, or no stored name at all, falls back
        // to MESSAGES.
        private val _selectedSegment =
            MutableStateFlow(
                savedStateHandle.get<String>("chats_selected_segment")
                    ?.let { name -> ChatsSegment.entries.firstOrNull { it.name == name } }
                    ?: ChatsSegment.MESSAGES,
            )
        val selectedSegment: StateFlow<ChatsSegment> = _selectedSegment.asStateFlow()

        // sortedByDescending on a Boolean puts true first and is stable, so pinned peers lead
        // while each group keeps the search order. For example, [A, B, C] with only C pinned
        // becomes [C, A, B]. Pinning is matched by the contact's destinationHash against the
        // conversation's peerHash.
        val chatsState: StateFlow<ChatsState> =
            combine(
                searchQuery.transformLatest { query -> transformConversationSearch(this, query) },
                contactRepository.enrichedContacts.map { contacts -> contacts.filter { it.isPinned }.map { it.destinationHash }.toSet() },
            ) { conversations, pinned ->
                ChatsState(conversations = conversations.sortedByDescending { it.peerHash in pinned }, isLoading = false)
            }
                .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), ChatsState())

        // The map stays empty until the repository first emits.
        val draftsMap: StateFlow<Map<String, String>> =
            conversationRepository.observeDrafts()
                .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyMap())

        val threadsEnabled: StateFlow<Boolean> =
            settingsRepository.threadsEnabledFlow
                .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

        val expandedCards: StateFlow<Set<String>> =
            settingsRepository.expandedChatCardsFlow
                .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptySet())

        // Set by checkTransportStatus, which is started in init; false until then.
        private val _isTransportEnabled = MutableStateFlow(false)
        val isTransportEnabled: StateFlow<Boolean> = _isTransportEnabled.asStateFlow()

        // The last voice history loaded, with the scope it was loaded for.
        internal var cachedVoiceHistory: List<CallHistoryRecord> = emptyList()
        // Only the identity is compared when the cache is reused, so after a query change the old
        // records show until the new ones load.
        internal var cachedVoiceHistoryIdentity: String? = null
        internal var cachedVoiceHistoryQuery: String? = null
        internal var cachedActiveCallAttemptId: String? = null
        // Bumped by retryVoiceHistory. Its value is ignored, but each change makes the combine
        // below emit, so the load runs again for the same scope.
        private val voiceHistoryRetry = MutableStateFlow(0)

        // transformLatest cancels an unfinished load whenever the identity, the trimmed query or
        // the retry counter changes.
        val voiceHistory: StateFlow<VoiceHistoryState> =
            combine(callHistoryRepository.observeActiveIdentityHash(), voiceSearchQuery, voiceHistoryRetry) { identity, query, _ ->
                VoiceHistoryScope(identity, query.trim())
            }.transformLatest { scope ->
                val cachedForScope = if (cachedVoiceHistoryIdentity == scope.localIdentityHash) cachedVoiceHistory else emptyList()
                // Records cached for the same identity show at once with isLoading set, so the
                // list does not go empty between loads; another identity starts empty.
                emit(VoiceHistoryState(records = cachedForScope, isLoading = true))
                transformVoiceHistory(
                    { records ->
                        cachedVoiceHistory = records
                        // Cache and scope are updated together before emitting, so the next scope
                        // is compared against what was actually shown.
                        cachedVoiceHistoryIdentity = scope.localIdentityHash
                        cachedVoiceHistoryQuery = scope.query
                        // A failed ownership lookup counts as no live call.
                        cachedActiveCallAttemptId = currentLiveCallOwnership().getOrNull()?.callAttemptId
                        emit(VoiceHistoryState(records, isLoading = false, activeCallAttemptId = cachedActiveCallAttemptId))
                    },
                    scope,
                )
            }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), VoiceHistoryState())

        // These flows have no replay, so an event emitted while nothing collects is lost. The
        // buffer of one lets emit return without waiting for a slow collector.
        private val _contactToggleResult = MutableSharedFlow<ContactToggleResult>(extraBufferCapacity = 1)
        val contactToggleResult: SharedFlow<ContactToggleResult> = _contactToggleResult.asSharedFlow()
        private val _manualSyncResult = MutableSharedFlow<SyncResult>(extraBufferCapacity = 1)
        val manualSyncResult: SharedFlow<SyncResult> = _manualSyncResult.asSharedFlow()
        val isSyncing: StateFlow<Boolean> = propagationNodeManager.isSyncing
        private val _callHistoryNavigation = MutableSharedFlow<CallHistoryNavigation>(extraBufferCapacity = 1)
        val callHistoryNavigation: SharedFlow<CallHistoryNavigation> = _callHistoryNavigation.asSharedFlow()

        // Flows are cached per peer, so repeated calls return the same flow instead of a new
        // stateIn each time; entries stay until the view model is cleared.
        private val contactSavedFlows = mutableMapOf<String, StateFlow<Boolean>>()
        private val cardThreadFlows = mutableMapOf<String, StateFlow<ChatCardThreadsUi?>>()

        init {
            // The persisting happens in these collectors, so each change of segment, voice query
            // or search text is written to saved state.
            viewModelScope.launch { checkTransportStatus(_isTransportEnabled, rnsCore) }
            viewModelScope.launch { saveSelectedSegment(_selectedSegment, savedStateHandle) }
            viewModelScope.launch { saveVoiceHistoryQuery(voiceSearchQuery, savedStateHandle) }
            // The chats search text is saved on every change, starting with the restored value.
            viewModelScope.launch { searchQuery.collect { savedStateHandle["chats_search_query"] = it } }
        }

        fun updateSearchQuery(query: String) {
            searchQuery.value = query
        }

        fun updateVoiceSearchQuery(query: String) {
            voiceSearchQuery.value = query
        }

        fun selectSegment(segment: ChatsSegment) {
            _selectedSegment.value = segment
        }

        fun retryVoiceHistory() {
            voiceHistoryRetry.value++
        }

        /** Whether the peer is among the saved contacts, as a flow kept per peer. */
        fun isContactSaved(peerHash: String): StateFlow<Boolean> =
            contactSavedFlows.getOrPut(peerHash) {
                // The initial value is false until the repository answers, so a saved contact
                // briefly reads as unsaved.
                contactRepository.hasContactFlow(peerHash)
                    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)
            }

        /** The threads of a peer's conversation shown on its card, null until loaded. */
        fun cardThreads(peerHash: String): StateFlow<ChatCardThreadsUi?> =
            cardThreadFlows.getOrPut(peerHash) {
                // Each emission of the thread sheet is wrapped in ChatCardThreadsUi.
                conversationRepository.threadSheetFlow(peerHash)
                    .map { ChatCardThreadsUi(it) }
                    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)
            }

        fun saveToContacts(conversation: Conversation) {
            viewModelScope.launch {
                val result =
                    try {
                        val publicKey = conversation.peerPublicKey
                        if (publicKey == null) {
                            // Without the peer's public key nothing is stored, and the screen gets
                            // IDENTITY_NOT_AVAILABLE.
                            ContactToggleResult.Error(ContactToggleErrorReason.IDENTITY_NOT_AVAILABLE)
                        } else {
                            contactRepository.addContactFromConversation(conversation.peerHash, publicKey)
                            ContactToggleResult.Added
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "Error saving contact", e)
                        ContactToggleResult.Error(ContactToggleErrorReason.UPDATE_FAILED, e.message)
                    }
                // Every path, failures included, produces one result for the screen.
                _contactToggleResult.emit(result)
            }
        }

        fun removeFromContacts(peerHash: String) {
            viewModelScope.launch {
                val result =
                    try {
                        // Success reports Removed; a failure reports UPDATE_FAILED carrying the
                        // exception message.
                        contactRepository.deleteContact(peerHash)
                        ContactToggleResult.Removed
                    } catch (e: Exception) {
                        Log.e(TAG, "Error removing contact", e)
                        ContactToggleResult.Error(ContactToggleErrorReason.UPDATE_FAILED, e.message)
                    }
                _contactToggleResult.emit(result)
            }
        }

        /** Pins the peer's saved contact, which puts the conversation before the others. */
        fun togglePinned(peerHash: String) {
            viewModelScope.launch {
                try {
                    contactRepository.togglePin(peerHash)
                } catch (e: Exception) {
                    // A failed pin toggle is only logged. The list order follows the contacts
                    // flow, so it stays as it was.
                    Log.e(TAG, "Error toggling pin", e)
                }
            }
        }

        // Muting lives only in saved state, as an ArrayList, the list type a Bundle can hold;
        // nothing is written to a repository.
        private val _mutedConversations = MutableStateFlow(savedStateHandle.get<ArrayList<String>>("muted_conversations")?.toSet() ?: emptySet())
        val mutedConversations: StateFlow<Set<String>> = _mutedConversations.asStateFlow()

        fun toggleMuted(peerHash: String) {
            // Toggles membership: with {A} muted, toggling A gives {} and toggling B gives {A, B}.
            val muted = _mutedConversations.value.let { if (peerHash in it) it - peerHash else it + peerHash }
            _mutedConversations.value = muted
            savedStateHandle["muted_conversations"] = ArrayList(muted)
        }

        fun markAsUnread(
            peerHash: String,
            context: Context,
        ) {
            viewModelScope.launch {
                try {
                    conversationRepository.markConversationAsUnread(peerHash)
                } catch (e: Exception) {
                    // context is used only to name the package in this log line.
                    Log.e(TAG, "Error marking ${peerHash.take(16)} unread in ${context.packageName}", e)
                }
            }
        }

        fun deleteConversation(peerHash: String) {
            viewModelScope.launch {
                try {
                    conversationRepository.deleteConversation(peerHash)
                } catch (e: Exception) {
                    // A failure is only logged, and the list keeps the conversation because it
                    // follows the repository.
                    Log.e(TAG, "Error deleting conversation", e)
                }
            }
        }

        /** Blocks the peer of a conversation, and blackholes its identity when asked to. */
        fun blockPeer(
            conversation: Conversation,
            blackholeEnabled: Boolean,
        ) {
            viewModelScope.launch {
                try {
                    // The identity hash is derived from the public key. With no key, the peer is
                    // blocked by destination only and cannot be blackholed.
                    val identityHash = conversation.peerPublicKey?.let { network.columba.app.data.util.HashUtils.computeIdentityHash(it) }
                    blockedPeerRepository.blockPeer(conversation.peerHash, identityHash, conversation.peerName, blackholeEnabled)
                    rnsCore.blockDestination(conversation.peerHash)
                    if (blackholeEnabled && identityHash != null) rnsCore.blackholeIdentity(identityHash)
                    // The steps run in order and stop at the first exception, so a failure leaves
                    // the later ones undone; for example, the conversation is kept.
                    conversationRepository.deleteConversation(conversation.peerHash)
                } catch (e: Exception) {
                    Log.e(TAG, "Error blocking peer", e)
                }
            }
        }

        fun syncFromPropagationNode() {
            // The sync result is passed on unchanged; isSyncing reports progress separately.
            viewModelScope.launch { _manualSyncResult.emit(propagationNodeManager.triggerSync()) }
        }

        /** Opens a call record: the live call's screen while it lasts, else the record's details. */
        fun openCallHistory(record: CallHistoryRecord) {
            viewModelScope.launch {
                val ownership = currentLiveCallOwnership().getOrNull()
                val event =
                    if (ownership != null && ownership.callAttemptId == record.callAttemptId) {
                        // A record with no codec profile code passes 0.
                        CallHistoryNavigation.ActiveCall(
                            record.callAttemptId,
                            record.localIdentityHash,
                            record.remoteIdentityHash,
                            record.codecProfileCode ?: 0,
                        )
                    } else {
                        CallHistoryNavigation.Details(record.callAttemptId)
                    }
                _callHistoryNavigation.emit(event)
            }
        }

        /** The attempt and peer of the call in progress, null when there is none. */
        internal suspend fun currentLiveCallOwnership(): Result<LiveCallOwnership?> =
            runCatching {
                // first() takes the current coarse state; a state that is not live ends with
                // success(null) before any telephony query.
                val state = rnsTelephony.callState.first()
                if (!state.isLiveCallState()) return@runCatching null
                // getOrThrow turns a failed query into a failed Result; a call missing its attempt
                // id or remote identity yields null.
                rnsTelephony.getCallState().getOrThrow().let { voice ->
                    val attemptId = voice.callAttemptId
                    val remoteHash = voice.remoteIdentity
                    if (attemptId != null && remoteHash != null) LiveCallOwnership(attemptId, remoteHash) else null
                }
            }

        /** No stored record stands for a call still in progress; the active attempt marks it instead. */
        internal fun buildLiveCallEntryList(state: CallState): List<VoiceHistoryEntry> = emptyList()

        /** Stored records with the live ones first, each attempt once. */
        internal fun combineVoiceHistory(
            scope: VoiceHistoryScope,
            liveCall: List<VoiceHistoryEntry>,
            all: List<CallHistoryEntity>,
        ): List<VoiceHistoryEntry> =
            (liveCall + all).distinctBy { it.callAttemptId }

        private companion object {
            const val TAG = "ChatsViewModel"
        }
    }
