/*
 * Builds and binds a Room insert for call_history_deletions, where a row that conflicts with an
 * existing one is silently skipped.
 */
package network.columba.app.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import network.columba.app.data.db.entity.CallHistoryDeletionEntity

class CallHistoryDeletionInsertAdapter : EntityInsertAdapter<CallHistoryDeletionEntity>() {
    /**
     * OR IGNORE drops a conflicting insert without error, keeping the stored row.
     */
    override fun createQuery(): String = "INSERT OR IGNORE INTO `call_history_deletions` (`callAttemptId`,`localIdentityHash`,`deletedAt`) VALUES (?,?,?)"

    /**
     * SQLite indexes start at 1 and follow the column order in createQuery.
     */
    override fun bind(statement: SQLiteStatement, entity: CallHistoryDeletionEntity) {
        statement.bindText(1, entity.callAttemptId)
        statement.bindText(2, entity.localIdentityHash)
        statement.bindLong(3, entity.deletedAt)
    }
}
