package network.columba.app.data.model

import network.columba.app.data.db.entity.ContactStatus

/** A contact joined with its announce, conversation, activity, location-sharing and icon data. */
data class EnrichedContact(
    val destinationHash: String,
    val publicKey: ByteArray?,
    val displayName: String,
    val customNickname: String?,
    val announceName: String?,
    val lastSeenTimestamp: Long?,
    val hops: Int?,
    val isOnline: Boolean,
    val hasConversation: Boolean,
    val unreadCount: Int,
    val lastMessageTimestamp: Long?,
    val notes: String?,
    val tags: String?,
    val addedTimestamp: Long,
    val addedVia: String,
    val isPinned: Boolean,
    val status: ContactStatus,
    val isMyRelay: Boolean,
    val nodeType: String?,
    val isReceivingLocationFrom: Boolean,
    val locationSharingExpiresAt: Long?,
    val iconName: String?,
    val iconForegroundColor: String?,
    val iconBackgroundColor: String?,
) {
    /** The comma-separated tags as a list, blanks dropped. */
    val tagsList: List<String>
        get() = tags?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()
}
