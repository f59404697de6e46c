/*
 * Checks whether the app holds all BLE permissions for the given context and passes that result to
 * the interface management view model.
 */
package network.columba.app.ui.screens.settings.cards

import android.content.Context

import network.columba.app.rns.host.ble.util.BlePermissionManager
import network.columba.app.viewmodel.InterfaceManagementViewModel

internal suspend fun refreshBlePermissions(
    viewModel: InterfaceManagementViewModel,
    context: Context,
) {
    viewModel.updateBlePermissions(BlePermissionManager.hasAllPermissions(context))
}
