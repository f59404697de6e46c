/*
 * Records which call attempt was deleted, for which local identity, and when.
 */
package network.columba.app.migration

import kotlinx.serialization.Serializable

/**
 * The kotlinx.serialization plugin generates this class's serializer from these three properties.
 */
@Serializable
data class CallHistoryDeletionExport(
    val callAttemptId: String,
    val localIdentityHash: String,
    val deletedAt: Long,
)
