package network.columba.app

import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.FlowCollector

// Leaves the current USB action screen when the device it belongs to is detached.
internal class UsbDetachCollector(
    private val navController: NavHostController,
) : FlowCollector<Int> {
    override suspend fun emit(deviceId: Int) {
        val currentEntry = navController.currentBackStackEntry
        val currentRoute = currentEntry?.destination?.route
        // Bundle.getInt yields 0 when the key is absent, so a missing id reads as device 0.
        val targetDeviceId = currentEntry?.arguments?.getInt("usbDeviceId")
        if (shouldDismissUsbAction(currentRoute, targetDeviceId, deviceId)) {
            navController.popBackStack()
        }
    }
}
