/*
 * Maps a BlockedPeerEntity onto Room's insert statement for blocked_peers, binding each field to
 * its 1-based placeholder; INSERT OR REPLACE makes a row that clashes on a key or unique column
 * overwrite the stored one instead of failing.
 */
package network.columba.app.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import network.columba.app.data.db.entity.BlockedPeerEntity

public class BlockedPeerInsertAdapter : EntityInsertAdapter<BlockedPeerEntity>() {
  /**
   * The column order here must match the bind indexes below; reordering one without the other
   * writes values into the wrong columns.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `blocked_peers` (`peerHash`,`identityHash`,`peerIdentityHash`,`displayName`,`blockedTimestamp`,`isBlackholeEnabled`,`routingAspect`) VALUES (?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: BlockedPeerEntity) {
    statement.bindText(1, entity.peerHash)
    statement.bindText(2, entity.identityHash)
    // Nullable columns 3, 4 and 7 need an explicit bindNull, because bindText only accepts a
    // non-null String.
    val _tmpPeerIdentityHash: String? = entity.peerIdentityHash
    if (_tmpPeerIdentityHash == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpPeerIdentityHash)
    }
    val _tmpDisplayName: String? = entity.displayName
    if (_tmpDisplayName == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpDisplayName)
    }
    statement.bindLong(5, entity.blockedTimestamp)
    // The Boolean is stored as an integer, so true becomes 1 and false becomes 0 in column 6.
    val _tmp: Int = if (entity.isBlackholeEnabled) 1 else 0
    statement.bindLong(6, _tmp.toLong())
    val _tmpRoutingAspect: String? = entity.routingAspect
    if (_tmpRoutingAspect == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpRoutingAspect)
    }
  }
}
