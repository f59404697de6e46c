/*
 * Orders contacts alphabetically by lowercased display name, so "Bob" and "bob" compare equal.
 */
package network.columba.app.ui.screens.settings.cards

import java.util.Comparator
import kotlin.comparisons.compareValues
import network.columba.app.data.model.EnrichedContact

internal class GroupHostContactNameComparator<T> : Comparator<T> {
    /**
     * Both arguments are cast to EnrichedContact, so any other element type throws
     * ClassCastException.
     */
    override fun compare(
        a: T,
        b: T,
    ): Int =
        compareValues(
            (a as EnrichedContact).displayName.lowercase(),
            (b as EnrichedContact).displayName.lowercase(),
        )
}
