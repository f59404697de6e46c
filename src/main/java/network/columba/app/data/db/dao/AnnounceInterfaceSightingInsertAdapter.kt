/*
 * Binds an AnnounceInterfaceSightingEntity into an INSERT OR IGNORE on the
 * announce_interface_sightings table. Five placeholders are filled in column order, and
 * receivingInterface is written as NULL when it is absent.
 */
package network.columba.app.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import network.columba.app.data.db.entity.AnnounceInterfaceSightingEntity

@Suppress("ktlint:standard:no-consecutive-blank-lines")
public class AnnounceInterfaceSightingInsertAdapter : EntityInsertAdapter<AnnounceInterfaceSightingEntity>() {
    /**
     * With OR IGNORE, a row that breaks a uniqueness constraint is skipped without error, and the
     * existing row stays unchanged.
     */
    protected override fun createQuery(): String = "INSERT OR IGNORE INTO `announce_interface_sightings` (`destinationHash`,`interfaceType`,`receivingInterface`,`lastSeenTimestamp`,`hops`) VALUES (?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: AnnounceInterfaceSightingEntity) {
        statement.bindText(1, entity.destinationHash)
        statement.bindText(2, entity.interfaceType)
        val _tmpreceivingInterface: String? = entity.receivingInterface
        if (_tmpreceivingInterface == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, _tmpreceivingInterface)
        }
        // The timestamp is already a Long, while hops is widened from Int.
        statement.bindLong(4, entity.lastSeenTimestamp)
        statement.bindLong(5, entity.hops.toLong())
    }
}
