package network.columba.app.ui.screens.settings.cards

import network.columba.app.data.model.EnrichedContact

/**
 * Resolves the content type of the contact at the given index.
 */
internal class GroupHostPickerContentType(
    private val contentType: (EnrichedContact) -> Any?,
    private val items: List<EnrichedContact>,
) : (Int) -> Any? {
    /**
     * An out-of-range index throws; contentType receives the contact, not its index.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
