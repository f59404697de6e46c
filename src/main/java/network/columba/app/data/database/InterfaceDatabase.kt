/*
 * A Room database holding only the InterfaceEntity table, reached through interfaceDao;
 * DATABASE_NAME is the file name for its builder.
 */
package network.columba.app.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import network.columba.app.data.database.dao.InterfaceDao
import network.columba.app.data.database.entity.InterfaceEntity

/** The interface configuration database (file "interface_database", version 1). */
@Database(entities = [InterfaceEntity::class], version = 1, exportSchema = false)
abstract class InterfaceDatabase : RoomDatabase() {
    abstract fun interfaceDao(): InterfaceDao

    companion object {
        const val DATABASE_NAME = "interface_database"
    }
}
