/*
 * Inserts peer activity event rows for Room, storing only each entity's eventId in the single
 * placeholder that createQuery declares.
 */
package network.columba.app.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import network.columba.app.data.db.entity.PeerActivityEventEntity

class PeerActivityEventInsertAdapter: EntityInsertAdapter<PeerActivityEventEntity>() {
  /**
   * With OR IGNORE, SQLite skips a row that breaks a table constraint instead of raising an error.
   */
  protected override fun createQuery(): String = "INSERT OR IGNORE INTO `peer_activity_events` (`eventId`) VALUES (?)"

  protected override fun bind(statement: SQLiteStatement, entity: PeerActivityEventEntity) {
    statement.bindText(1, entity.eventId)
  }
}
