/*
 * Binds an AnnounceEntity into an UPDATE that rewrites every column of the announces row whose
 * destinationHash matches the entity's hash. Placeholders 1 to 17 follow the same order and null
 * handling as the insert adapter, so the two adapters must stay in step when the entity changes.
 * Placeholder 18 feeds the WHERE clause.
 */
package network.columba.app.data.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import network.columba.app.data.db.entity.AnnounceEntity

@Suppress("ktlint:standard:no-consecutive-blank-lines")
public class AnnounceUpdateAdapter : EntityDeleteOrUpdateAdapter<AnnounceEntity>() {
    /**
     * The SET list includes destinationHash itself. Because the WHERE clause matches on that same
     * hash, the key column is rewritten with its own value. If no row has that hash, nothing is
     * changed.
     */
    protected override fun createQuery(): String = "UPDATE `announces` SET `destinationHash` = ?,`peerName` = ?,`publicKey` = ?,`appData` = ?,`hops` = ?,`lastSeenTimestamp` = ?,`nodeType` = ?,`receivingInterface` = ?,`receivingInterfaceType` = ?,`aspect` = ?,`isFavorite` = ?,`favoritedTimestamp` = ?,`stampCost` = ?,`stampCostFlexibility` = ?,`peeringCost` = ?,`propagationTransferLimitKb` = ?,`computedIdentityHash` = ? WHERE `destinationHash` = ?"

    /**
     * Every column is overwritten, so a null field in the entity clears the stored value rather
     * than keeping it.
     */
    protected override fun bind(statement: SQLiteStatement, entity: AnnounceEntity) {
        statement.bindText(1, entity.destinationHash)
        statement.bindText(2, entity.peerName)
        statement.bindBlob(3, entity.publicKey)
        val _tmpappData: ByteArray? = entity.appData
        if (_tmpappData == null) {
            statement.bindNull(4)
        } else {
            statement.bindBlob(4, _tmpappData)
        }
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
        // A false flag writes 0, so updating with isFavorite false un-favorites the stored row.
        val _tmp: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(11, _tmp.toLong())
        // The favorited timestamp is written as given. A null value here clears any earlier
        // timestamp.
        val _tmpfavoritedTimestamp: Long? = entity.favoritedTimestamp
        if (_tmpfavoritedTimestamp == null) {
            statement.bindNull(12)
        } else {
            statement.bindLong(12, _tmpfavoritedTimestamp)
        }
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
        val _tmpcomputedIdentityHash: String? = entity.computedIdentityHash
        if (_tmpcomputedIdentityHash == null) {
            statement.bindNull(17)
        } else {
            statement.bindText(17, _tmpcomputedIdentityHash)
        }
        // The hash is bound a second time, at index 18, for the WHERE clause. For example, with
        // hash "h", both placeholder 1 and placeholder 18 receive "h", and the row keyed "h" is
        // updated.
        statement.bindText(18, entity.destinationHash)
    }
}
