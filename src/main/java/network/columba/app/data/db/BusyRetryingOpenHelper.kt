package network.columba.app.data.db

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

/**
 * Wraps a [SupportSQLiteOpenHelper]'s databases in [BusyRetryingDatabase],
 * preserving all other behavior.
 */
class BusyRetryingOpenHelper(
    private val delegate: SupportSQLiteOpenHelper,
    private val totalWaitMs: Long,
) : SupportSQLiteOpenHelper {
    /**
     * Each database is wrapped once, on first access, so the delegate opens nothing early and all
     * callers share one wrapper.
     */
    private val wrappedWritable = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        BusyRetryingDatabase(delegate.writableDatabase, totalWaitMs)
    }
    private val wrappedReadable = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        BusyRetryingDatabase(delegate.readableDatabase, totalWaitMs)
    }

    /**
     * Callers always receive the cached wrapper, never the delegate's raw database.
     */
    override val writableDatabase: SupportSQLiteDatabase get() = wrappedWritable.value

    override val readableDatabase: SupportSQLiteDatabase get() = wrappedReadable.value

    override fun close() = delegate.close()

    override val databaseName: String? get() = delegate.databaseName

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) = delegate.setWriteAheadLoggingEnabled(enabled)
}
