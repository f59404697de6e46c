/*
 * Holds the thread sheet's rows in active, dormant and archived groups plus a main row; the counts
 * and the combined list are recomputed on each read.
 */
package network.columba.app.ui.model

data class ThreadSheetUiState(
    val active: List<ThreadRowUi> = emptyList(),
    val dormant: List<ThreadRowUi> = emptyList(),
    val archived: List<ThreadRowUi> = emptyList(),
    val main: ThreadMainRowUi =
        ThreadMainRowUi(),
    val currentThreadIdHex: String? = null,
    val openTargetKnown: Boolean = true,
) {
    val totalThreadCount: Int
        get() = active.size + dormant.size + archived.size

    val isEmpty: Boolean
        get() = totalThreadCount == 0

    /**
     * Builds a new list each time, in active, dormant, then archived order.
     */
    val allRows: List<ThreadRowUi>
        get() = active + dormant + archived
}
