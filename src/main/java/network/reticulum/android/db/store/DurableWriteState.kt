package network.reticulum.android.db.store

/**
 * Key-coalesced queue of pending durable writes (a superseded value replaces the queued entry instead of
 * being appended), plus a disposed flag that makes put/remove/requeue no-ops once disposed.
 */
class DurableWriteState {
    /**
     * mutableMapOf keeps insertion order. Overwriting an existing key keeps that key's old
     * position, so a superseded write is not sent to the back.
     */
    private val pending = mutableMapOf<DurableRowKey, Pair<String, () -> Unit>>()
    @Volatile private var disposed = false // set by dispose()

    /** Takes and removes up to 16 pending writes, in insertion order. */
    @Synchronized
    fun takeTurn(): ArrayList<Pair<DurableRowKey, Pair<String, () -> Unit>>> {
        val it = pending.entries.iterator()
        val out = ArrayList<Pair<DurableRowKey, Pair<String, () -> Unit>>>(16)
        // At most 16 entries leave per turn. Removing through the iterator avoids concurrent
        // modification, and leftover entries wait for the next call.
        while (it.hasNext() && out.size < 16) {
            val e = it.next()
            out.add(e.key to e.value)
            it.remove()
        }
        return out
    }

    /** Enqueue a write, replacing any pending entry for the same [key] (so only the latest state persists). */
    @Synchronized
    fun put(
        key: DurableRowKey,
        op: String,
        block: () -> Unit,
    ) {
        // Writes arriving after dispose are dropped silently, so nothing new is queued once
        // disposed.
        if (disposed) return
        pending[key] = op to block
    }

    /** Drop a queued (not-yet-running) write for [key]. */
    @Synchronized
    fun remove(key: DurableRowKey) {
        if (disposed) return
        pending.remove(key)
    }

    /** Re-queue an entry for [key], replacing any pending one, unless disposed. */
    @Synchronized
    fun requeue(
        key: DurableRowKey,
        entry: Pair<String, () -> Unit>,
    ) {
        if (disposed) return
        pending[key] = entry
    }

    /** Mark dead and discard pending work. Subsequent put/remove/requeue are no-ops. */
    @Synchronized
    fun dispose() {
        disposed = true
        pending.clear()
    }
}
