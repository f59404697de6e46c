package network.columba.app.ui.components

import network.columba.app.data.model.EnrichedContact

/**
 * Orders contacts by most recent message first; contacts without messages count as timestamp 0.
 */
class LastMessageTimestampComparator : Comparator<EnrichedContact> {
    /**
     * b is compared before a so larger timestamps sort first, e.g. 200 before 100.
     */
    override fun compare(
        a: EnrichedContact,
        b: EnrichedContact,
    ): Int = compareValues(b.lastMessageTimestamp ?: 0L, a.lastMessageTimestamp ?: 0L)
}
