package network.reticulum.discovery

// Breaks ties of the previous comparator by last-heard time, most recent first.
private class LastHeardTieBreaker(private val previous: Comparator<Pair<DiscoveredInterface, *>>) :
    Comparator<Pair<DiscoveredInterface, *>> {
    override fun compare(a: Pair<DiscoveredInterface, *>, b: Pair<DiscoveredInterface, *>): Int {
        val previousCompare = previous.compare(a, b)
        // Reached only when every earlier comparison ties, including stamp value when chained
        // after StampValueTieBreaker.
        if (previousCompare != 0) return previousCompare
        // The swapped arguments put the later lastHeard first: a=200, b=100 yields a negative
        // result.
        return compareValues(b.first.lastHeard, a.first.lastHeard)
    }
}
