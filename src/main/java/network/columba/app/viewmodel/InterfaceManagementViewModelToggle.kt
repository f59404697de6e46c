package network.columba.app.viewmodel

import network.columba.app.R
import network.columba.app.rns.api.model.InterfaceConfig

/**
 * Gate enabling a BLE interface on its Bluetooth permissions, then store the change and
 * delegate to [syncNativeInterfaces].
 * Internal so the ViewModel can call it from another file.
 */
internal suspend fun InterfaceManagementViewModel.applyToggleInterface(id: Long, enabled: Boolean, hasPermissions: Boolean) {
    try {
        // If enabling a BLE interface, check Bluetooth permissions first
        if (enabled) {
            // The type comes from the entity already in UI state; an id missing from that list
            // skips the permission check.
            val interfaceEntity = _state.value.interfaces.find { it.id == id }
            val config = interfaceEntity?.let { interfaceRepository.entityToConfig(it) }
            if (config is InterfaceConfig.AndroidBLE) {
                if (!hasPermissions) {
                    // Show permission prompt instead of enabling
                    _state.value =
                        _state.value.copy(
                            showBluetoothPermissionPrompt = true,
                        )
                    // Returns before the database write, so the interface stays disabled until
                    // permission is granted.
                    return
                }
            }
        }

        // Update database and sync to native stack
        interfaceRepository.toggleInterfaceEnabled(id, enabled)
        syncNativeInterfaces()
    } catch (e: Exception) {
        // An exception without a message is shown as "null".
        showError(UiMessage.Text(R.string.iface_toggle_failed, listOf(e.message ?: "null")))
    }
}
