/*
 * Defines one row of the Room table "interfaces", with its settings kept as a single string
 * column.
 */
package network.columba.app.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id left at 0 lets Room assign a new key on insert.
 */
@Entity(tableName = "interfaces")
data class InterfaceEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val type: String,
    val enabled: Boolean = true,
    val configJson: String,
    val displayOrder: Int = 0,
)
