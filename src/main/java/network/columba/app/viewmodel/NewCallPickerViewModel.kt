/*
 * Turns the call history stream into a short list of recent call targets for a new-call picker,
 * exposed as a StateFlow. On each history emission the records are sorted newest first.
 * Non-outgoing records teach which telephony and delivery destination hashes belong to which
 * identity, and records are then grouped under that identity. Each group yields one entry built
 * from its newest record plus the first record carrying a full icon. Collection runs in
 * viewModelScope while subscribed and for five seconds after, starting from an empty list.
 */
package network.columba.app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import network.columba.app.data.repository.CallHistoryRepository
import network.columba.app.util.LxstDestination

class NewCallPickerViewModel
    @Inject
    constructor(
        private val callHistoryRepository: CallHistoryRepository,
    ) : ViewModel() {
        val recentDestinations: StateFlow<List<NewCallRecentDestination>> =
            callHistoryRepository
                .observeHistory()
                .map { records ->
                    val sortedRecords = records.sortedByDescending { it.attemptedAt }
                    // Maps identity hashes and their derived destination hashes back to the identity hash,
                    // learned from non-outgoing records.
                    val aliasToIdentity =
                        buildMap<String, String> {
                            // Outgoing records are skipped, so only hashes from non-outgoing
                            // records, and the destination hashes derived from them, become alias
                            // keys.
                            sortedRecords.forEach { record ->
                                if (record.direction.equals("OUTGOING", ignoreCase = true)) {
                                    return@forEach
                                }

                                put(record.remoteIdentityHash, record.remoteIdentityHash)
                                LxstDestination
                                    .telephonyDestinationHashFromIdentity(record.remoteIdentityHash)
                                    ?.let { telephony ->
                                        put(telephony, record.remoteIdentityHash)
                                    }
                                LxstDestination
                                    .deliveryDestinationHashFromIdentity(record.remoteIdentityHash)
                                    ?.let { delivery ->
                                        put(delivery, record.remoteIdentityHash)
                                    }
                            }
                        }

                    // groupBy keeps keys in first-seen order and records in their sorted order, so
                    // groups run from most to least recently active and first() is each group's
                    // newest record. For example, an outgoing call at 10:00 to telephony hash T
                    // and an incoming call at 9:00 from identity I, where T derives from I, fall
                    // into one group under I.
                    sortedRecords
                        .groupBy { record ->
                            aliasToIdentity[record.remoteIdentityHash] ?: record.remoteIdentityHash
                        }.values
                        .map { groupedRecords ->
                            val mostRecentRecord = groupedRecords.first()
                            // First record in the group that carries a complete icon.
                            val recordWithIcon =
                                groupedRecords.firstOrNull { record ->
                                    record.iconName != null &&
                                        record.iconForegroundColor != null &&
                                        record.iconBackgroundColor != null
                                }
                            // The mode follows only the newest record's direction, so in that
                            // example the entry uses LXST_DESTINATION_HASH.
                            val inputMode =
                                if (mostRecentRecord.direction.equals("OUTGOING", ignoreCase = true)) {
                                    NewCallInputMode.LXST_DESTINATION_HASH
                                } else {
                                    NewCallInputMode.IDENTITY_HASH
                                }
                            // Falls back to the first 12 characters of the hash plus an ellipsis
                            // when neither name is set.
                            val displayName =
                                mostRecentRecord.displayName
                                    ?: mostRecentRecord.peerDisplayNameSnapshot
                                    ?: "${mostRecentRecord.remoteIdentityHash.take(12)}…"

                            // The hash is the newest record's remote hash, not the group key, so
                            // it can be a destination hash rather than the identity.
                            NewCallRecentDestination(
                                hash = mostRecentRecord.remoteIdentityHash,
                                mode = inputMode,
                                label = displayName,
                                iconName = recordWithIcon?.iconName,
                                iconForegroundColor = recordWithIcon?.iconForegroundColor,
                                iconBackgroundColor = recordWithIcon?.iconBackgroundColor,
                            )
                        }.take(MAX_RECENT_DESTINATIONS)
                }.stateIn(
                    scope = viewModelScope,
                    started = SharingStarted.WhileSubscribed(5_000L),
                    initialValue = emptyList(),
                )

        companion object {
            // Applied after grouping, so it limits distinct peers, not raw records.
            private const val MAX_RECENT_DESTINATIONS = 4
        }
    }
