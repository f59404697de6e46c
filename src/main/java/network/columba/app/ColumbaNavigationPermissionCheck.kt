/*
 * Shows the Bluetooth permission sheet when it is needed. If LifecycleGuard.isActiveForWindows
 * passes, onboarding is complete, a Bluetooth interface is enabled and BlePermissionManager
 * reports a missing permission, it sets the shared sheet flag to true.
 */
package network.columba.app

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import network.columba.app.rns.host.ble.util.BlePermissionManager
import network.columba.app.ui.screens.onboarding.OnboardingState
import network.columba.app.ui.util.LifecycleGuard

internal class ColumbaNavigationPermissionCheck(
    private val lifecycleOwner: LifecycleOwner,
    private val context: Context,
    private val onboardingState: State<OnboardingState>,
    private val hasEnabledBluetoothInterface: State<Boolean>,
    private val showPermissionBottomSheet: MutableState<Boolean>
) {
    public suspend operator fun invoke() {
        if (LifecycleGuard.isActiveForWindows(lifecycleOwner)) {
            if (onboardingState.value.hasCompletedOnboarding) {
                if (hasEnabledBluetoothInterface.value) {
                    // Ask for BLE permissions once onboarding is done and a Bluetooth interface is enabled
                    if (!BlePermissionManager.hasAllPermissions(context)) {
                        // The flag is only ever set to true here. Nothing in this class resets it,
                        // so hiding the sheet is up to whoever owns the MutableState.
                        showPermissionBottomSheet.value = true
                    }
                }
            }
        }
    }
}
