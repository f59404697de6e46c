/*
 * Both helpers first check that no suspending Room transaction is open. execute then runs its SQL
 * inside runInTransaction, and queryRows maps every cursor row through read into a list. The
 * Cursor extensions look up columns by name.
 */
package network.reticulum.android.db.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery

// Helpers for the hand-written blocking DAO implementations of the Reticulum database.

internal fun RoomDatabase.execute(sql: String, vararg args: Any?) {
    assertNotSuspendingTransaction()
    runInTransaction { openHelper.writableDatabase.execSQL(sql, args) }
}

internal fun <T> RoomDatabase.queryRows(sql: String, vararg args: Any?, read: (Cursor) -> T): List<T> {
    assertNotSuspendingTransaction()
    return query(SimpleSQLiteQuery(sql, args)).use { cursor -> buildList { while (cursor.moveToNext()) add(read(cursor)) } }
}

/**
 * getColumnIndexOrThrow throws IllegalArgumentException when the named column is missing from the
 * result.
 */
internal fun Cursor.blob(name: String): ByteArray = getBlob(getColumnIndexOrThrow(name))

internal fun Cursor.long(name: String): Long = getLong(getColumnIndexOrThrow(name))

internal fun Cursor.int(name: String): Int = getInt(getColumnIndexOrThrow(name))

internal fun Cursor.text(name: String): String = getString(getColumnIndexOrThrow(name))
