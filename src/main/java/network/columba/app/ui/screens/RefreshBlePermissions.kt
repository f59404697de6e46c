/*
 * Checks whether all BLE permissions are granted for the given context and passes that boolean to
 * the interface management view model.
 */
package network.columba.app.ui.screens

import android.content.Context

import network.columba.app.rns.host.ble.util.BlePermissionManager
import network.columba.app.viewmodel.InterfaceManagementViewModel

internal fun refreshBlePermissions(
    context: Context,
    viewModel: InterfaceManagementViewModel,
) {
    // Queried on each call, so a permission revoked or granted since the last check is picked up.
    val hasPermissions = BlePermissionManager.hasAllPermissions(context)
    viewModel.updateBlePermissions(hasPermissions)
}
