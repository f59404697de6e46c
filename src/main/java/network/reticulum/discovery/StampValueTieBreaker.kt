package network.reticulum.discovery

// Breaks ties of the previous comparator by stamp value, highest first.
private class StampValueTieBreaker(private val previous: Comparator<Pair<DiscoveredInterface, *>>) :
    Comparator<Pair<DiscoveredInterface, *>> {
    override fun compare(a: Pair<DiscoveredInterface, *>, b: Pair<DiscoveredInterface, *>): Int {
        val previousCompare = previous.compare(a, b)
        // Stamp value is consulted only on a tie, so the previous comparator's ordering always
        // dominates.
        if (previousCompare != 0) return previousCompare
        // Arguments are swapped so the higher stamp sorts first: a=8, b=3 yields a negative
        // result.
        return compareValues(b.first.stampValue, a.first.stampValue)
    }
}
