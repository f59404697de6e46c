/*
 * Binds a PreferredPropagationNodeEntity to a parameterised upsert on preferred_propagation_nodes.
 * createQuery gives the SQL with ten positional placeholders, and bind fills them in that same
 * column order, so the two must change together.
 */
package network.columba.app.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import network.columba.app.data.db.entity.PreferredPropagationNodeEntity

class PreferredPropagationNodeInsertAdapter : EntityInsertAdapter<PreferredPropagationNodeEntity>() {
    /**
     * nullif(?, 0) stores an id of 0 as NULL and keeps any other id, such as 5, as given. INSERT
     * OR REPLACE replaces a row that clashes on a unique key instead of failing.
     */
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `preferred_propagation_nodes` (`id`,`destinationHash`,`priority`,`networkRestriction`,`enabled`,`displayName`,`publicKey`,`lastFailureCode`,`lastFailureExplanation`,`lastFailureAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: PreferredPropagationNodeEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.destinationHash)
        statement.bindLong(3, entity.priority.toLong())
        statement.bindText(4, entity.networkRestriction)
        // SQLite has no boolean type, so enabled is stored as 1 or 0.
        val _tmp: Int = if (entity.enabled) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        val _tmpDisplayName: String? = entity.displayName
        // Each nullable field binds an explicit NULL when absent; indexes 6 to 10 follow the
        // column list.
        if (_tmpDisplayName == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, _tmpDisplayName)
        }
        val _tmpPublicKey: String? = entity.publicKey
        if (_tmpPublicKey == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, _tmpPublicKey)
        }
        val _tmpLastFailureCode: Int? = entity.lastFailureCode
        if (_tmpLastFailureCode == null) {
            statement.bindNull(8)
        } else {
            // The Int code is widened because bindLong takes a Long.
            statement.bindLong(8, _tmpLastFailureCode.toLong())
        }
        val _tmpLastFailureExplanation: String? = entity.lastFailureExplanation
        if (_tmpLastFailureExplanation == null) {
            statement.bindNull(9)
        } else {
            statement.bindText(9, _tmpLastFailureExplanation)
        }
        val _tmpLastFailureAt: Long? = entity.lastFailureAt
        if (_tmpLastFailureAt == null) {
            statement.bindNull(10)
        } else {
            statement.bindLong(10, _tmpLastFailureAt)
        }
    }
}
