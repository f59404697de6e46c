package network.columba.app.data.db

import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * Decorates a [SupportSQLiteOpenHelper.Factory] so every helper it creates
 * wraps its databases in [BusyRetryingDatabase].
 */
class BusyRetryingOpenHelperFactory @JvmOverloads constructor(
    private val delegate: SupportSQLiteOpenHelper.Factory,
    private val totalWaitMs: Long = DEFAULT_TOTAL_WAIT_MS,
) : SupportSQLiteOpenHelper.Factory {
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        BusyRetryingOpenHelper(delegate.create(configuration), totalWaitMs)

    companion object {
        // 15,000 ms is 15 s; @JvmOverloads lets Java callers pass only the delegate and get this
        // default.
        const val DEFAULT_TOTAL_WAIT_MS = 15_000L
    }
}
