/*
 * Room migration from schema 9 to 10 that adds one column to messages.
 */
package network.columba.app.data.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration9To10 : Migration(9, 10) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Existing rows get NULL because the column has no default or NOT NULL.
        db.execSQL("ALTER TABLE messages ADD COLUMN signatureVerified INTEGER")
    }
}
