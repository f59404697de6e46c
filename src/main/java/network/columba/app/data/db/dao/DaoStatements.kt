package network.columba.app.data.db.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

// Statement helpers shared by the hand-written DAO implementations of this package. Arguments
// are bound in order to the "?" placeholders: String as text, ByteArray as blob, Int/Long/Boolean
// as integer, null as NULL.

internal fun SQLiteStatement.bindAll(args: Array<out Any?>) {
    args.forEachIndexed { i, arg ->
        when (arg) {
            null -> bindNull(i + 1)
            is String -> bindText(i + 1, arg)
            is ByteArray -> bindBlob(i + 1, arg)
            is Long -> bindLong(i + 1, arg)
            is Int -> bindLong(i + 1, arg.toLong())
            is Boolean -> bindLong(i + 1, if (arg) 1L else 0L)
            is Double -> bindDouble(i + 1, arg)
            is Float -> bindDouble(i + 1, arg.toDouble())
            else -> error("Unsupported argument type: ${arg::class}")
        }
    }
}

/** Runs one write statement in its own transaction and returns the number of rows it changed. */
internal suspend fun RoomDatabase.executeUpdate(sql: String, vararg args: Any?): Int =
    performSuspending(this, false, true) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(sql)
        try {
            _stmt.bindAll(args)
            _stmt.step()
            getTotalChangedRows(_connection)
        } finally {
            _stmt.close()
        }
    }

internal fun <T> SQLiteConnection.queryList(sql: String, vararg args: Any?, read: (SQLiteStatement) -> T): List<T> {
    val _stmt: SQLiteStatement = prepare(sql)
    try {
        _stmt.bindAll(args)
        val _result = mutableListOf<T>()
        while (_stmt.step()) _result.add(read(_stmt))
        return _result
    } finally {
        _stmt.close()
    }
}

/** Runs a read-only query outside a transaction. */
internal suspend fun <T> RoomDatabase.queryList(sql: String, vararg args: Any?, read: (SQLiteStatement) -> T): List<T> =
    performSuspending(this, true, false) { _connection -> _connection.queryList(sql, *args, read = read) }

/** Column readers by name, for mapping `SELECT *` rows. */
internal fun SQLiteStatement.text(name: String): String = getText(getColumnIndexOrThrow(this, name))

internal fun SQLiteStatement.textOrNull(name: String): String? = getColumnIndexOrThrow(this, name).let { if (isNull(it)) null else getText(it) }

internal fun SQLiteStatement.long(name: String): Long = getLong(getColumnIndexOrThrow(this, name))

internal fun SQLiteStatement.longOrNull(name: String): Long? = getColumnIndexOrThrow(this, name).let { if (isNull(it)) null else getLong(it) }

internal fun SQLiteStatement.int(name: String): Int = long(name).toInt()

internal fun SQLiteStatement.intOrNull(name: String): Int? = longOrNull(name)?.toInt()

internal fun SQLiteStatement.bool(name: String): Boolean = long(name) != 0L

internal fun SQLiteStatement.double(name: String): Double = getDouble(getColumnIndexOrThrow(this, name))

internal fun SQLiteStatement.blob(name: String): ByteArray = getBlob(getColumnIndexOrThrow(this, name))

internal fun SQLiteStatement.blobOrNull(name: String): ByteArray? = getColumnIndexOrThrow(this, name).let { if (isNull(it)) null else getBlob(it) }
