package network.columba.app.ui.screens.flasher.steps

// Default content type for device list items: no content type for any item.
class DeviceSelectionStepDefaultContentType : (Any?) -> Nothing? {
    /**
     * Returning null gives every device item the same null content type.
     */
    override fun invoke(p1: Any?): Nothing? = null
}
