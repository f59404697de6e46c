/*
 * Collects detached USB device ids, passing each to UsbDetachCollector, which may pop the current
 * navigation entry.
 */
package network.columba.app

import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.Flow

internal suspend fun collectUsbDetachEvents(
    detachedUsbDeviceEvents: Flow<Int>,
    navController: NavHostController,
) {
    detachedUsbDeviceEvents.collect(UsbDetachCollector(navController))
}
