/*
 * Builds the contacts screen from four live sources and adds new contacts from typed or scanned
 * input. The repository's enriched contacts, the search text, the selected node types and the
 * current relay feed one `combine`. Each emission filters the list through `filterContacts` and
 * then splits it into relay, pinned and remaining groups. Pin and nickname edits launch in
 * `viewModelScope` and only log failures. Adding a contact first decodes the input as a QR
 * payload, then falls back to hash validation. It then checks for a duplicate before writing
 * either a full or a pending contact.
 */
package network.columba.app.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import network.columba.app.data.model.EnrichedContact
import network.columba.app.data.repository.ContactRepository
import network.columba.app.data.repository.ReceivedLocationRepository
import network.columba.app.rns.api.model.NodeType
import network.columba.app.service.IdentityResolutionManager
import network.columba.app.service.PropagationNodeManager
import network.columba.app.util.DestinationHashValidator
import network.columba.app.util.HexUtils
import network.columba.app.util.IdentityQrCodeUtils

/**
 * The contacts screen: the saved contacts grouped into relay, pinned and all, with search and
 * type filters, and adding contacts from a typed hash, a QR code or a deep link.
 */
@HiltViewModel
class ContactsViewModel
    @Inject
    constructor(
        internal val contactRepository: ContactRepository,
        internal val propagationNodeManager: PropagationNodeManager,
        internal val receivedLocationRepository: ReceivedLocationRepository,
        internal val identityResolutionManager: IdentityResolutionManager,
    ) : ViewModel() {
        // Public and writable, like `updateSearchQuery`; every new value re-runs the combine below
        // with the latest contacts, types and relay.
        val searchQuery = MutableStateFlow("")
        // Starts as an empty set and is handed unchanged to `filterContacts` on each emission.
        private val _selectedContactTypes = MutableStateFlow<Set<NodeType>>(emptySet())
        val selectedContactTypes: StateFlow<Set<NodeType>> = _selectedContactTypes.asStateFlow()

        // `WhileSubscribed(5_000)` keeps the combine running for five seconds after the last
        // collector leaves, so a quick resubscribe reuses it. `ContactsState()` is the value seen
        // before anything is emitted, and `emitLoadingState` runs each time collection starts,
        // before the first combined value.
        val contactsState: StateFlow<ContactsState> =
            combine(
                contactRepository.enrichedContacts,
                searchQuery,
                _selectedContactTypes,
                propagationNodeManager.currentRelay,
            ) { contacts, query, types, relay ->
                val filtered = filterContacts(contacts, query, types)
                // The relay is matched by destination hash within the filtered list only, so when
                // a search or type filter hides it, or no relay is set, `relayContact` is null.
                val relayContact = relay?.let { r -> filtered.firstOrNull { it.destinationHash == r.destinationHash } }
                // Pinned and all both exclude `relayContact`, so each contact lands in exactly one
                // group. For example, A pinned, B unpinned and relay C (even if pinned) give relay
                // C, pinned [A], all [B]. When `relayContact` is null, nothing is excluded.
                ContactsState(
                    groupedContacts =
                        ContactGroups(
                            relay = relayContact,
                            pinned = filtered.filter { it.isPinned && it != relayContact },
                            all = filtered.filter { !it.isPinned && it != relayContact },
                        ),
                    isLoading = false,
                )
            }.onStart { emitLoadingState() }
                .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), ContactsState())

        fun updateSearchQuery(query: String) {
            searchQuery.value = query
        }

        fun updateSelectedContactTypes(types: Set<NodeType>) {
            _selectedContactTypes.value = types
        }

        fun togglePin(destinationHash: String) {
            // Fire-and-forget: the caller gets no result, and an exception from the repository is
            // logged, not rethrown.
            viewModelScope.launch {
                try {
                    contactRepository.togglePin(destinationHash)
                } catch (e: Exception) {
                    Log.e(TAG, "Failed to toggle pin: $destinationHash", e)
                }
            }
        }

        fun updateNickname(
            destinationHash: String,
            nickname: String?,
        ) {
            // Same pattern as `togglePin`; a null nickname is passed through to the repository as
            // is.
            viewModelScope.launch {
                try {
                    contactRepository.updateNickname(destinationHash, nickname)
                } catch (e: Exception) {
                    Log.e(TAG, "Failed to update nickname: $destinationHash", e)
                }
            }
        }

        /** The saved contact with this destination hash, or null. */
        suspend fun checkContactExists(destinationHash: String): EnrichedContact? =
            contactRepository.getEnrichedContact(destinationHash.lowercase())

        /** Reads an identity QR payload: its destination hash (hex) and public key, or null. */
        fun decodeQrCode(text: String): Pair<String, ByteArray>? =
            IdentityQrCodeUtils.decodeFromQrString(text)?.let { HexUtils.toHexString(it.destinationHash) to it.publicKey }

        /**
         * Adds a contact from what was typed: a full identity (QR payload), saved at once, or a
         * bare destination hash, saved pending until the network reveals its identity.
         */
        suspend fun addContactFromInput(
            input: String,
            nickname: String?,
        ): AddContactResult {
            // A blank nickname becomes null: "  " gives null and " Bob " gives "Bob".
            val customNickname = nickname?.trim()?.takeIf { it.isNotEmpty() }
            // The QR decoding is tried first, so input that parses as an identity payload never
            // goes through bare-hash validation.
            val qrData = decodeQrCode(input)
            val destinationHash =
                if (qrData != null) {
                    qrData.first
                } else {
                    // A valid hash continues in the validator's normalised form; an error returns
                    // at once with the validator's reason as a message resource and its arguments.
                    when (val validation = DestinationHashValidator.validate(input)) {
                        is DestinationHashValidator.Result.Valid -> validation.normalizedHash
                        is DestinationHashValidator.Result.Error ->
                            return AddContactResult.Error(
                                AddContactErrorReason.INVALID_INPUT,
                                UiMessage.Text(network.columba.app.util.messageResource(validation.reason), validation.args),
                            )
                    }
                }
            // The duplicate check runs before any write and lowercases the hash, returning the
            // existing contact instead of adding a second one.
            checkContactExists(destinationHash)?.let { return AddContactResult.AlreadyExists(it) }
            return try {
                // Only a QR payload carries a public key, so only that path saves a complete
                // contact. A bare hash is stored as pending, and `requestPathInBackground` is
                // called for it.
                if (qrData != null) {
                    contactRepository.addContactManually(destinationHash, qrData.second, customNickname)
                    AddContactResult.Success
                } else {
                    contactRepository.addPendingContact(destinationHash, customNickname)
                    requestPathInBackground(destinationHash)
                    AddContactResult.PendingIdentity
                }
            } catch (e: Exception) {
                // Any repository failure becomes `ADD_FAILED`, with the exception's raw message,
                // or no message when the exception has none.
                Log.e(TAG, "Failed to add contact: $destinationHash", e)
                AddContactResult.Error(AddContactErrorReason.ADD_FAILED, e.message?.let { UiMessage.Raw(it) })
            }
        }

        private companion object {
            const val TAG = "ContactsViewModel"
        }
    }
