/*
 * Supplies Room with the INSERT OR IGNORE statement for the threads table and binds a
 * ThreadEntity's eight fields to its placeholders in column order. Nullable fields are bound as
 * SQL NULL.
 */
package network.columba.app.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import network.columba.app.data.db.entity.ThreadEntity

internal class ThreadEntityInsertAdapter() : EntityInsertAdapter<ThreadEntity>() {
    /**
     * OR IGNORE makes a conflicting insert skip its row instead of throwing.
     */
    protected override fun createQuery(): String =
        "INSERT OR IGNORE INTO `threads` (`threadId`,`conversationHash`,`identityHash`,`rootMessageId`,`title`,`createdAt`,`lastActivityAt`,`archivedAt`) VALUES" +
            " (?,?,?,?,?,?,?,?)"

    /**
     * Indexes 1 to 8 follow the column list in createQuery; reordering either side writes values
     * into the wrong columns.
     */
    protected override fun bind(
        statement: SQLiteStatement,
        entity: ThreadEntity,
    ) {
        statement.bindBlob(1, entity.threadId)
        statement.bindText(2, entity.conversationHash)
        statement.bindText(3, entity.identityHash)
        val _tmpRootMessageId: String? = entity.rootMessageId
        if (_tmpRootMessageId == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, _tmpRootMessageId)
        }
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmpTitle)
        }
        statement.bindLong(6, entity.createdAt)
        statement.bindLong(7, entity.lastActivityAt)
        val _tmpArchivedAt: Long? = entity.archivedAt
        if (_tmpArchivedAt == null) {
            statement.bindNull(8)
        } else {
            statement.bindLong(8, _tmpArchivedAt)
        }
    }
}
