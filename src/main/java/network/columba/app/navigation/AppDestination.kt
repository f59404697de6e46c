package network.columba.app.navigation

/** Every route of the app's navigation graph; [routePattern] carries the argument placeholders. */
enum class AppDestination(val routePattern: String) {
    CHATS("chats"),
    ANNOUNCE_STREAM("announce_stream"),
    CONTACTS("contacts"),
    SETTINGS("settings"),
    IDENTITY("identity"),
    WELCOME("welcome"),
    IDENTITY_UNLOCK("identity_unlock"),
    INCOMING_CALL("incoming_call/{identityHash}"),
    VOICE_CALL("voice_call/{identityHash}"),
    MESSAGING("messaging/{destinationHash}/{peerName}?threadId={threadId}"),
    ANNOUNCE_DETAIL("announce_detail/{destinationHash}"),
    INTERFACE_STATS("interface_stats/{interfaceId}"),
    RNODE_WIZARD("rnode_wizard?usbDeviceId={usbDeviceId}&vendorId={vendorId}&productId={productId}&deviceName={deviceName}"),
    USB_DEVICE_ACTION("usb_device_action/{usbDeviceId}/{vendorId}/{productId}/{deviceName}"),
    ;

    /** Fills the placeholders in order, URI-encoded; a null leaves its optional query argument out. */
    fun route(vararg args: Any?): String {
        var result = routePattern
        args.forEach { value ->
            val start = result.indexOf('{')
            val end = result.indexOf('}', start)
            result =
                if (value == null) {
                    val paramStart = maxOf(result.lastIndexOf('&', start), result.lastIndexOf('?', start))
                    result.substring(0, paramStart) + result.substring(end + 1)
                } else {
                    result.substring(0, start) + android.net.Uri.encode(value.toString()) + result.substring(end + 1)
                }
        }
        return if ('?' in result) result else result.replaceFirst('&', '?')
    }
}
