/*
 * Turns an AnnounceEntity into the parameters of a plain INSERT into the announces table.
 * createQuery supplies SQL with seventeen placeholders in a fixed column order, and bind fills
 * them by index in that same order. The column list and the bind indices must therefore change
 * together, or values land in the wrong columns. Nullable fields become SQL NULL, the boolean
 * becomes 1 or 0, and Int values are widened to Long.
 */
package network.columba.app.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import network.columba.app.data.db.entity.AnnounceEntity

@Suppress("ktlint:standard:no-consecutive-blank-lines")
public class AnnounceInsertAdapter : EntityInsertAdapter<AnnounceEntity>() {
    /**
     * There is no OR clause, so a constraint conflict gets SQLite's default handling: the
     * statement fails rather than skipping or replacing the existing row.
     */
    protected override fun createQuery(): String = "INSERT INTO `announces` (`destinationHash`,`peerName`,`publicKey`,`appData`,`hops`,`lastSeenTimestamp`,`nodeType`,`receivingInterface`,`receivingInterfaceType`,`aspect`,`isFavorite`,`favoritedTimestamp`,`stampCost`,`stampCostFlexibility`,`peeringCost`,`propagationTransferLimitKb`,`computedIdentityHash`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Placeholder indices start at 1. Index n must match the nth column named in createQuery.
     */
    protected override fun bind(statement: SQLiteStatement, entity: AnnounceEntity) {
        statement.bindText(1, entity.destinationHash)
        statement.bindText(2, entity.peerName)
        // publicKey is bound as a blob with no null check, so the entity always supplies a value
        // here.
        statement.bindBlob(3, entity.publicKey)
        // Each nullable value is read once into a local. The null check then picks bindNull or the
        // typed bind, because the typed binds take non-null arguments.
        val _tmpappData: ByteArray? = entity.appData
        if (_tmpappData == null) {
            statement.bindNull(4)
        } else {
            statement.bindBlob(4, _tmpappData)
        }
        // SQLite binds integers as 64-bit, so the Int hop count is widened to Long.
        statement.bindLong(5, entity.hops.toLong())
        statement.bindLong(6, entity.lastSeenTimestamp)
        statement.bindText(7, entity.nodeType)
        val _tmpreceivingInterface: String? = entity.receivingInterface
        if (_tmpreceivingInterface == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, _tmpreceivingInterface)
        }
        val _tmpreceivingInterfaceType: String? = entity.receivingInterfaceType
        if (_tmpreceivingInterfaceType == null) {
            statement.bindNull(9)
        } else {
            statement.bindText(9, _tmpreceivingInterfaceType)
        }
        val _tmpaspect: String? = entity.aspect
        if (_tmpaspect == null) {
            statement.bindNull(10)
        } else {
            statement.bindText(10, _tmpaspect)
        }
        // SQLite has no boolean type, so the flag is stored as an integer: true becomes 1 and
        // false becomes 0.
        val _tmp: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(11, _tmp.toLong())
        val _tmpfavoritedTimestamp: Long? = entity.favoritedTimestamp
        if (_tmpfavoritedTimestamp == null) {
            statement.bindNull(12)
        } else {
            statement.bindLong(12, _tmpfavoritedTimestamp)
        }
        // A missing stampCost is stored as NULL, not 0, so a cost of zero stays distinct from an
        // unknown cost. The next three nullable Ints follow the same rule.
        val _tmpstampCost: Int? = entity.stampCost
        if (_tmpstampCost == null) {
            statement.bindNull(13)
        } else {
            statement.bindLong(13, _tmpstampCost.toLong())
        }
        val _tmpstampCostFlexibility: Int? = entity.stampCostFlexibility
        if (_tmpstampCostFlexibility == null) {
            statement.bindNull(14)
        } else {
            statement.bindLong(14, _tmpstampCostFlexibility.toLong())
        }
        val _tmppeeringCost: Int? = entity.peeringCost
        if (_tmppeeringCost == null) {
            statement.bindNull(15)
        } else {
            statement.bindLong(15, _tmppeeringCost.toLong())
        }
        val _tmppropagationTransferLimitKb: Int? = entity.propagationTransferLimitKb
        if (_tmppropagationTransferLimitKb == null) {
            statement.bindNull(16)
        } else {
            statement.bindLong(16, _tmppropagationTransferLimitKb.toLong())
        }
        // This is the last placeholder, 17, which matches the final column, computedIdentityHash.
        val _tmpcomputedIdentityHash: String? = entity.computedIdentityHash
        if (_tmpcomputedIdentityHash == null) {
            statement.bindNull(17)
        } else {
            statement.bindText(17, _tmpcomputedIdentityHash)
        }
    }
}
