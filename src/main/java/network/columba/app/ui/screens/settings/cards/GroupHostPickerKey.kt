package network.columba.app.ui.screens.settings.cards

import network.columba.app.data.model.EnrichedContact

/** Resolves the list key of the contact at the given index. */
internal class GroupHostPickerKey(
    private val key: (Any) -> Any,
    private val items: List<EnrichedContact>,
) : (Int) -> Any {
    /**
     * Index must lie within items; key receives the contact itself.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
