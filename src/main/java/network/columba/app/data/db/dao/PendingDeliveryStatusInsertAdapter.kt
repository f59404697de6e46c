/*
 * Binds a PendingDeliveryStatusEntity into an INSERT OR IGNORE on pending_delivery_status, so a
 * row that breaks a constraint, such as a duplicate key, is dropped and the stored row is kept.
 * Room takes the SQL from createQuery, then calls bind for each entity to fill the five 1-based
 * placeholders in column order.
 */
package network.columba.app.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import network.columba.app.data.db.entity.PendingDeliveryStatusEntity

class PendingDeliveryStatusInsertAdapter :
    EntityInsertAdapter<PendingDeliveryStatusEntity>() {
        protected override fun createQuery(): String = "INSERT OR IGNORE INTO `pending_delivery_status` (`identityHash`,`messageHash`,`status`,`deliveryMethod`,`updatedAt`) VALUES (?,?,?,?,?)"

        protected override fun bind(
            statement: SQLiteStatement,
            entity: PendingDeliveryStatusEntity,
        ) {
            statement.bindText(1, entity.identityHash)
            statement.bindText(2, entity.messageHash)
            statement.bindText(3, entity.status)
            val _tmpDeliveryMethod = entity.deliveryMethod
            // bindText takes no null, so a missing delivery method is stored as SQL NULL.
            if (_tmpDeliveryMethod == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, _tmpDeliveryMethod)
            }
            statement.bindLong(5, entity.updatedAt)
        }
    }
