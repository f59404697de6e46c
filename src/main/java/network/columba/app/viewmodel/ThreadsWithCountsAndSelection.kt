package network.columba.app.viewmodel

import network.columba.app.data.db.dao.ThreadMessageCount
import network.columba.app.data.db.entity.ThreadEntity

/**
 * Bundles the thread rows, their per-thread message counts and the
 * selected thread id into one value.
 */
internal fun threadsWithCountsAndSelection(
    rows: List<ThreadEntity>,
    counts: List<ThreadMessageCount>,
    selected: String,
): Triple<List<ThreadEntity>, List<ThreadMessageCount>, String> = Triple(rows, counts, selected)
