package network.columba.app.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Row of "call_history": one call attempt of a local identity. */
@Entity(tableName = "call_history")
data class CallHistoryEntity(
    @PrimaryKey val callAttemptId: String,
    val localIdentityHash: String,
    val remoteIdentityHash: String,
    val direction: String,
    val peerDisplayNameSnapshot: String? = null,
    val codecProfileCode: Int? = null,
    val attemptedAt: Long,
    val ringingAt: Long? = null,
    val connectedAt: Long? = null,
    val endedAt: Long? = null,
    val outcome: String? = null,
    val inferredEnding: Boolean = false,
    val failureReason: String? = null,
    val serviceInstanceId: String,
)

/** Row of "call_history_deletions": a call the user deleted, kept so imports do not bring it back. */
@Entity(tableName = "call_history_deletions")
data class CallHistoryDeletionEntity(
    @PrimaryKey val callAttemptId: String,
    val localIdentityHash: String,
    val deletedAt: Long,
)
