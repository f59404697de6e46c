/*
 * Keeps the newest history points, up to maxSize (120 by default), and drops the oldest first;
 * add, toList and clear are synchronized on the instance.
 */
package tech.solvivio.rns.stats.data

class HistoryBuffer(
    private val maxSize: Int = 120,
) {
    private val buffer = ArrayDeque<InterfaceHistoryPoint>()

    @Synchronized
    fun add(point: InterfaceHistoryPoint) {
        buffer.addLast(point)
        while (buffer.size > maxSize) {
            buffer.removeFirst()
        }
    }

    @Synchronized
    fun toList(): List<InterfaceHistoryPoint> = buffer.toList()

    @Synchronized
    fun clear() {
        buffer.clear()
    }

    val size: Int get() = buffer.size
}
