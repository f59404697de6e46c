package network.columba.app

import network.columba.app.navigation.AppDestination

/** A detached device closes the USB action screen that was opened for that same device. */
fun shouldDismissUsbAction(
    currentRoute: String?,
    targetDeviceId: Int?,
    deviceId: Int,
): Boolean = currentRoute == AppDestination.USB_DEVICE_ACTION.routePattern && targetDeviceId == deviceId
