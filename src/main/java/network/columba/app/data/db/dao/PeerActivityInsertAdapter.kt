/*
 * Inserts peer activity rows for Room: createQuery names three columns, and bind fills their
 * placeholders from one entity in the same order.
 */
package network.columba.app.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import network.columba.app.data.db.entity.PeerActivityEntity

class PeerActivityInsertAdapter: EntityInsertAdapter<PeerActivityEntity>() {
  /**
   * A row that breaks a table constraint is skipped without error, so any existing row stays
   * unchanged.
   */
  protected override fun createQuery(): String =
      "INSERT OR IGNORE INTO `peer_activity` (`destinationHash`,`lastReceivedAt`,`activityType`) VALUES (?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: PeerActivityEntity) {
    statement.bindText(1, entity.destinationHash)
    statement.bindLong(2, entity.lastReceivedAt)
    statement.bindText(3, entity.activityType)
  }
}
