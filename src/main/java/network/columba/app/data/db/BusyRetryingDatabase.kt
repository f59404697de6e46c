/*
 * Wraps another SupportSQLiteDatabase and forwards every call to it, adding retries only where a
 * write transaction is being opened. The four write-capable beginTransaction variants and any
 * execSQL whose text starts with a BEGIN keyword run through retryWhileLocked. That loop repeats
 * the same delegate call with growing, jittered sleeps until it succeeds or a per-call deadline
 * passes. Read-only begins, commits, queries, writes and property accessors are plain
 * pass-throughs, so a lock error from them reaches the caller at once.
 */
package network.columba.app.data.db

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabaseLockedException
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import android.util.Log
import android.util.Pair
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.Locale
import kotlin.math.min
import kotlin.random.Random

/**
 * A [SupportSQLiteDatabase] decorator that retries transaction-start operations
 * (`beginTransaction*` and leading `BEGIN` statements issued via `execSQL`) while
 * another connection holds the write lock, by swallowing
 * [SQLiteDatabaseLockedException] until a deadline.
 *
 * Only transaction *start* operations are retried. All other calls, including
 * in-transaction writes (`insert`, `update`, `delete`) and commit
 * (`setTransactionSuccessful` / `endTransaction`), go straight to [delegate].
 *
 * Total wait is bounded by [totalWaitMs]. Backoff is exponential 25 ms → 500 ms
 * with up to 50 % added jitter, reset per call.
 */
class BusyRetryingDatabase(
    private val delegate: SupportSQLiteDatabase,
    private val totalWaitMs: Long,
) : SupportSQLiteDatabase {
    /**
     * Backoff bounds are in milliseconds, while the deadline is tracked in System.nanoTime units,
     * so NANOS_PER_MS bridges the two.
     */
    companion object {
        private const val TAG = "Columba/DB"
        private const val INITIAL_BACKOFF_MS = 25L
        private const val MAX_BACKOFF_MS = 500L
        private const val NANOS_PER_MS = 1_000_000L

        /**
         * Returns true iff [sql] begins (case-insensitive, ignoring leading
         * whitespace) with `BEGIN` followed by whitespace, `;`, or end-of-string.
         */
        private fun isTransactionStart(sql: String): Boolean {
            val trimmed = sql.trimStart()
            // Anything shorter than the five letters of BEGIN, such as "BEG" or a blank string
            // after trimming, cannot be a transaction start.
            if (trimmed.length < 5) return false
            if (!trimmed.regionMatches(0, "BEGIN", 0, 5, ignoreCase = true)) return false
            // A bare "begin" with nothing after it counts, and regionMatches has already accepted
            // any letter case.
            if (trimmed.length == 5) return true
            val next = trimmed[5]
            // The sixth character must end the keyword, so "BEGIN;" and "begin immediate" match
            // while "BEGINX" is rejected because the word continues.
            return next.isWhitespace() || next == ';'
        }
    }

    override fun beginTransaction() =
        retryWhileLocked { delegate.beginTransaction() }

    override fun beginTransactionNonExclusive() =
        retryWhileLocked { delegate.beginTransactionNonExclusive() }

    override fun beginTransactionWithListener(transactionListener: SQLiteTransactionListener) =
        retryWhileLocked { delegate.beginTransactionWithListener(transactionListener) }

    override fun beginTransactionWithListenerNonExclusive(transactionListener: SQLiteTransactionListener) =
        retryWhileLocked { delegate.beginTransactionWithListenerNonExclusive(transactionListener) }

    override fun execSQL(sql: String) {
        // The same SQL text is handed to the delegate on every attempt, and statements that are
        // not transaction starts never enter the retry loop.
        if (isTransactionStart(sql)) retryWhileLocked { delegate.execSQL(sql) } else delegate.execSQL(sql)
    }

    override fun execSQL(
        sql: String,
        bindArgs: Array<out Any?>,
    ) {
        if (isTransactionStart(sql)) retryWhileLocked { delegate.execSQL(sql, bindArgs) } else delegate.execSQL(sql, bindArgs)
    }

    /**
     * Read-only transaction starts are forwarded directly with no retry, so a lock exception from
     * them propagates immediately.
     */
    override fun beginTransactionReadOnly() = delegate.beginTransactionReadOnly()

    override fun beginTransactionWithListenerReadOnly(transactionListener: SQLiteTransactionListener) =
        delegate.beginTransactionWithListenerReadOnly(transactionListener)

    override fun close() = delegate.close()

    override fun compileStatement(sql: String): SupportSQLiteStatement = delegate.compileStatement(sql)

    override fun delete(
        table: String,
        whereClause: String?,
        whereArgs: Array<out Any?>?,
    ): Int = delegate.delete(table, whereClause, whereArgs)

    override fun disableWriteAheadLogging() = delegate.disableWriteAheadLogging()

    override fun enableWriteAheadLogging(): Boolean = delegate.enableWriteAheadLogging()

    /**
     * Ending a transaction is never retried; a lock error here surfaces on the first failure.
     */
    override fun endTransaction() = delegate.endTransaction()

    override fun execPerConnectionSQL(
        sql: String,
        bindArgs: Array<out Any?>?,
    ) = delegate.execPerConnectionSQL(sql, bindArgs)

    override val attachedDbs: List<Pair<String, String>>?
        get() = delegate.attachedDbs

    override val maximumSize: Long
        get() = delegate.maximumSize

    override var pageSize: Long
        get() = delegate.pageSize
        set(value) {
            delegate.pageSize = value
        }

    override val path: String?
        get() = delegate.path

    override var version: Int
        get() = delegate.version
        set(value) {
            delegate.version = value
        }

    override fun inTransaction(): Boolean = delegate.inTransaction()

    override fun insert(
        table: String,
        conflictAlgorithm: Int,
        values: ContentValues,
    ): Long = delegate.insert(table, conflictAlgorithm, values)

    override val isDatabaseIntegrityOk: Boolean
        get() = delegate.isDatabaseIntegrityOk

    override val isDbLockedByCurrentThread: Boolean
        get() = delegate.isDbLockedByCurrentThread

    override val isExecPerConnectionSQLSupported: Boolean
        get() = delegate.isExecPerConnectionSQLSupported

    override val isOpen: Boolean
        get() = delegate.isOpen

    override val isReadOnly: Boolean
        get() = delegate.isReadOnly

    override val isWriteAheadLoggingEnabled: Boolean
        get() = delegate.isWriteAheadLoggingEnabled

    override fun needUpgrade(newVersion: Int): Boolean = delegate.needUpgrade(newVersion)

    override fun query(query: SupportSQLiteQuery): Cursor = delegate.query(query)

    override fun query(
        query: SupportSQLiteQuery,
        cancellationSignal: CancellationSignal?,
    ): Cursor = delegate.query(query, cancellationSignal)

    override fun query(query: String): Cursor = delegate.query(query)

    override fun query(
        query: String,
        bindArgs: Array<out Any?>,
    ): Cursor = delegate.query(query, bindArgs)

    override fun setForeignKeyConstraintsEnabled(enabled: Boolean) = delegate.setForeignKeyConstraintsEnabled(enabled)

    override fun setLocale(locale: Locale) = delegate.setLocale(locale)

    override fun setMaxSqlCacheSize(cacheSize: Int) = delegate.setMaxSqlCacheSize(cacheSize)

    override fun setMaximumSize(numBytes: Long): Long = delegate.setMaximumSize(numBytes)

    /**
     * Marking success only flags the open transaction on the delegate; the commit itself happens
     * in endTransaction, which is also not retried.
     */
    override fun setTransactionSuccessful() = delegate.setTransactionSuccessful()

    override fun update(
        table: String,
        conflictAlgorithm: Int,
        values: ContentValues,
        whereClause: String?,
        whereArgs: Array<out Any?>?,
    ): Int = delegate.update(table, conflictAlgorithm, values, whereClause, whereArgs)

    override fun yieldIfContendedSafely(): Boolean = delegate.yieldIfContendedSafely()

    override fun yieldIfContendedSafely(sleepAfterYieldDelayMillis: Long): Boolean =
        delegate.yieldIfContendedSafely(sleepAfterYieldDelayMillis)

    /**
     * Runs block until it returns normally. Only SQLiteDatabaseLockedException is caught, so any
     * other exception escapes on the first throw. Being inline, the lambda's delegate call is
     * placed directly in each caller.
     */
    private inline fun retryWhileLocked(block: () -> Unit) {
        // The deadline and backoff are fresh for each call, so every transaction start gets the
        // full totalWaitMs budget again.
        val deadline = System.nanoTime() + totalWaitMs * NANOS_PER_MS
        var attempt = 0
        var backoffMs = INITIAL_BACKOFF_MS
        while (true) {
            try {
                block()
                // On success, log only when retries were actually needed — keeps
                // the steady-state log quiet but makes contended-recovery visible.
                if (attempt > 0) {
                    // attempt counts failures, so success on the third try logs "3 attempts".
                    Log.i(TAG, "Transaction start succeeded after ${attempt + 1} attempts")
                }
                return
            } catch (e: SQLiteDatabaseLockedException) {
                attempt++
                if (System.nanoTime() >= deadline) {
                    Log.e(TAG, "Transaction start still locked after $attempt attempts", e)
                    throw e
                }
                // Jitter is between 0 and half the backoff. At 25 ms, nextLong(13) gives 0 to 12,
                // so the sleep is 25 to 37 ms. At the 500 ms cap it adds 0 to 250, so the sleep is
                // 500 to 750 ms.
                val jitter = Random.nextLong(backoffMs / 2 + 1)
                Thread.sleep(backoffMs + jitter)
                // Base delays go 25, 50, 100, 200, 400, then stay at 500, because doubling 400
                // gives 800 and min caps it.
                backoffMs = min(MAX_BACKOFF_MS, backoffMs * 2)
            }
        }
    }
}
