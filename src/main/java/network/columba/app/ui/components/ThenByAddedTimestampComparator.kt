package network.columba.app.ui.components

import network.columba.app.data.model.EnrichedContact

/**
 * Falls back to newest added contact first when the previous comparator ties.
 */
class ThenByAddedTimestampComparator(
    private val previous: Comparator<EnrichedContact>,
) : Comparator<EnrichedContact> {
    override fun compare(
        a: EnrichedContact,
        b: EnrichedContact,
    ): Int {
        val result = previous.compare(a, b)
        // Consulted only on a tie; b before a puts the newest added contact first.
        return if (result != 0) result else compareValues(b.addedTimestamp, a.addedTimestamp)
    }
}
