/*
 * Lists each navigation route pattern and turns it into a concrete route by filling its brace
 * placeholders left to right, dropping optional query parts whose value is null or not given.
 */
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
    VOICE_CALL("voice_call/{identityHash}?profileCode={profileCode}"),
    MESSAGING("messaging/{destinationHash}/{peerName}?threadId={threadId}"),
    ANNOUNCE_DETAIL("announce_detail/{destinationHash}"),
    INTERFACE_STATS("interface_stats/{interfaceId}"),
    RNODE_WIZARD(
        "rnode_wizard?usbDeviceId={usbDeviceId}&vendorId={vendorId}&productId={productId}&deviceName={deviceName}" +
            "&loraFrequency={loraFrequency}&lora={lora}&interfaceId={interfaceId}",
    ),
    USB_DEVICE_ACTION("usb_device_action/{usbDeviceId}/{vendorId}/{productId}/{deviceName}?pyxisVersion={pyxisVersion}"),
    INTERFACE_MANAGEMENT("interface_management"),
    DISCOVERED_INTERFACES("discovered_interfaces"),
    TCP_CLIENT_WIZARD("tcp_client_wizard?host={host}&port={port}&name={name}"),
    BLE_CONNECTIONS("ble_connections"),
    NOTIFICATION_SETTINGS("notification_settings"),
    PROPAGATION_NODES("propagation_nodes"),
    ANNOUNCE_FILTER("announce_filter"),
    MY_IDENTITY("my_identity?showQrCode={showQrCode}"),
    QR_SCANNER("qr_scanner"),
    IDENTITY_MANAGER("identity_manager?importKey={importKey}"),
    BLOCKED_USERS("blocked_users"),
    MIGRATION("migration"),
    THEME_MANAGEMENT("theme_management"),
    THEME_EDITOR("theme_editor?themeId={themeId}"),
    APK_SHARING("apk_sharing"),
    FLASHER("flasher?usbDeviceId={usbDeviceId}&tncConfigOnly={tncConfigOnly}&skipDetection={skipDetection}"),
    PYXIS_UPDATER("pyxis_updater?packageUri={packageUri}&deviceId={deviceId}"),
    MESSAGE_DETAIL("message_detail/{messageId}"),
    CALL_DETAILS("call_details/{callAttemptId}"),
    NEW_CALL("new_call"),
    NEW_CALL_ENTRY("new_call_entry/{mode}"),
    ;

    /**
     * Fills the placeholders in order, URI-encoded; a null, or a value not given, leaves its optional query
     * argument out.
     */
    fun route(vararg args: Any?): String {
        var result = routePattern
        // Missing trailing values are padded with nulls up to the number of placeholders. More
        // values than placeholders gives arrayOfNulls a negative size, which throws.
        val values = args.toList() + arrayOfNulls<Any>(routePattern.count { it == '{' } - args.size)
        values.forEach { value ->
            val start = result.indexOf('{')
            val end = result.indexOf('}', start)
            result =
                if (value == null) {
                    // A null removes everything from the nearest '&' or '?' before the placeholder
                    // through its closing brace. A path placeholder has neither before it, so
                    // paramStart is -1 and substring throws; path placeholders need non-null
                    // values.
                    val paramStart = maxOf(result.lastIndexOf('&', start), result.lastIndexOf('?', start))
                    result.substring(0, paramStart) + result.substring(end + 1)
                } else {
                    result.substring(0, start) + android.net.Uri.encode(value.toString()) + result.substring(end + 1)
                }
        }
        // If the '?' part was dropped, the first remaining '&' takes its place. Example:
        // RNODE_WIZARD.route(null, null, null, null, null, null, 5) gives
        // "rnode_wizard&interfaceId=5", which becomes "rnode_wizard?interfaceId=5". A route with
        // no '&', such as "chats", is unchanged.
        return if ('?' in result) result else result.replaceFirst('&', '?')
    }
}
