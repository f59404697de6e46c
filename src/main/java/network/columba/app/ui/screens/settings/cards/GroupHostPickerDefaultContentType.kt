package network.columba.app.ui.screens.settings.cards

/**
 * Default content type supplier for the host picker list; every contact gets a `null` content type.
 */
private class GroupHostPickerDefaultContentType : (Any?) -> Nothing? {
    /**
     * Ignores its argument, so every row shares the same null content type.
     */
    override fun invoke(
        @Suppress("UNUSED_PARAMETER") it: Any?,
    ): Nothing? = null
}
