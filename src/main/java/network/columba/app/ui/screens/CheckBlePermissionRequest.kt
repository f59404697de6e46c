/*
 * Restarts a composition-scoped effect each time the view model's BLE permission request flag
 * changes, reading that flag inside it.
 */
package network.columba.app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

import network.columba.app.viewmodel.InterfaceManagementState

@Composable
internal fun checkBlePermissionRequest(state: State<InterfaceManagementState>) {
    // Keyed on the flag, so the effect reruns on each change.
    LaunchedEffect(state.value.showBlePermissionRequest) {
        if (state.value.showBlePermissionRequest) {
        }
    }
}
