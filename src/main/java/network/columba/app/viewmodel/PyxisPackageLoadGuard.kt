package network.columba.app.viewmodel

/**
 * Stale-response guard for asynchronous Pyxis package loads. Each load takes a new
 * generation token; results whose token is no longer current are recognised as stale.
 */
internal class PyxisPackageLoadGuard {
    private var generation = 0L

    fun next(): Long {
        generation++
        return generation
    }

    /**
     * Only the token from the latest next() call matches; every earlier token is stale.
     */
    fun isCurrent(token: Long): Boolean = token == generation
}
