package network.reticulum.discovery

// Orders pairs by the rank of their status, highest first; unknown statuses rank as 0.
private class StatusOrderComparator(private val statusOrder: Map<Any?, Int>) : Comparator<Pair<*, *>> {
    override fun compare(a: Pair<*, *>, b: Pair<*, *>): Int {
        // A status absent from the map ranks 0, tying with any status explicitly mapped to 0.
        val bOrder = statusOrder[b.second] ?: 0
        val aOrder = statusOrder[a.second] ?: 0
        // Arguments are swapped for descending order: ranks 3 and 1 give a negative result for
        // a=3.
        return compareValues(bOrder, aOrder)
    }
}
