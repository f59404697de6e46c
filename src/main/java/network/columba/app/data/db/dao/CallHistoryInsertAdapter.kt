/*
 * Turns one CallHistoryEntity into a row of the call_history table through a fourteen-placeholder
 * INSERT OR IGNORE. createQuery supplies the SQL, and bind fills placeholders 1 to 14 in the same
 * order as the column list. Nullable fields become SQL NULL, and the rest become text or integers.
 * Because of OR IGNORE, SQLite skips a row that breaks a uniqueness constraint instead of raising
 * an error.
 */
package network.columba.app.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import network.columba.app.data.db.entity.CallHistoryEntity

internal class CallHistoryInsertAdapter : EntityInsertAdapter<CallHistoryEntity>() {
    /**
     * The column order here must match the bind indices below, so adding or moving a column means
     * changing both.
     */
    protected override fun createQuery(): String =
        "INSERT OR IGNORE INTO `call_history` (`callAttemptId`,`localIdentityHash`,`remoteIdentityHash`,`direction`,`peerDisplayNameSnapshot`,`codecProfileCode`,`attemptedAt`,`ringingAt`,`connectedAt`,`endedAt`,`outcome`,`inferredEnding`,`failureReason`,`serviceInstanceId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(
        statement: SQLiteStatement,
        entity: CallHistoryEntity,
    ) {
        statement.bindText(1, entity.callAttemptId)
        statement.bindText(2, entity.localIdentityHash)
        statement.bindText(3, entity.remoteIdentityHash)
        statement.bindText(4, entity.direction)
        // Copying each nullable property into a local lets the null check smart-cast a stable
        // value before it is bound.
        val _tmpPeerDisplayNameSnapshot: String? = entity.peerDisplayNameSnapshot
        if (_tmpPeerDisplayNameSnapshot == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmpPeerDisplayNameSnapshot)
        }
        val _tmpCodecProfileCode: Int? = entity.codecProfileCode
        if (_tmpCodecProfileCode == null) {
            statement.bindNull(6)
        } else {
            // SQLite integers are 64-bit, so the Int code is widened to Long.
            statement.bindLong(6, _tmpCodecProfileCode.toLong())
        }
        statement.bindLong(7, entity.attemptedAt)
        val _tmpRingingAt: Long? = entity.ringingAt
        if (_tmpRingingAt == null) {
            statement.bindNull(8)
        } else {
            statement.bindLong(8, _tmpRingingAt)
        }
        val _tmpConnectedAt: Long? = entity.connectedAt
        if (_tmpConnectedAt == null) {
            statement.bindNull(9)
        } else {
            statement.bindLong(9, _tmpConnectedAt)
        }
        val _tmpEndedAt: Long? = entity.endedAt
        if (_tmpEndedAt == null) {
            statement.bindNull(10)
        } else {
            statement.bindLong(10, _tmpEndedAt)
        }
        val _tmpOutcome: String? = entity.outcome
        if (_tmpOutcome == null) {
            statement.bindNull(11)
        } else {
            statement.bindText(11, _tmpOutcome)
        }
        // SQLite has no boolean type, so true binds as 1 and false as 0.
        val _tmp: Int = if (entity.inferredEnding) 1 else 0
        statement.bindLong(12, _tmp.toLong())
        val _tmpFailureReason: String? = entity.failureReason
        if (_tmpFailureReason == null) {
            statement.bindNull(13)
        } else {
            statement.bindText(13, _tmpFailureReason)
        }
        statement.bindText(14, entity.serviceInstanceId)
    }
}
