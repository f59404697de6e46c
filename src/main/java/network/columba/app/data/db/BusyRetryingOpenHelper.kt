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
     * Each database is wrapped on first access, so the delegate opens nothing early and all
     * callers share one wrapper while that database stays open.
     */
    private val wrappedWritable = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        BusyRetryingDatabase(delegate.writableDatabase, totalWaitMs)
    }
    private val wrappedReadable = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        BusyRetryingDatabase(delegate.readableDatabase, totalWaitMs)
    }
    private var reopenedWritable: BusyRetryingDatabase? = null
    private var reopenedReadable: BusyRetryingDatabase? = null

    /**
     * Callers receive the cached wrapper while it is open, never the delegate's raw database;
     * once closed, the reopened database is wrapped anew.
     */
    override val writableDatabase: SupportSQLiteDatabase get() = synchronized(this) {
        val cached = reopenedWritable ?: wrappedWritable.value
        if (cached.isOpen) cached
        else BusyRetryingDatabase(delegate.writableDatabase, totalWaitMs).also { reopenedWritable = it }
    }

    override val readableDatabase: SupportSQLiteDatabase get() = synchronized(this) {
        val cached = reopenedReadable ?: wrappedReadable.value
        if (cached.isOpen) cached
        else BusyRetryingDatabase(delegate.readableDatabase, totalWaitMs).also { reopenedReadable = it }
    }

    override fun close() = delegate.close()

    override val databaseName: String? get() = delegate.databaseName

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) = delegate.setWriteAheadLoggingEnabled(enabled)
}
