package network.columba.app.ui.screens.settings.cards

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import kotlinx.coroutines.delay
import network.columba.app.notifications.CallNotificationHelper

/**
 * Polls the voice call permission states every few seconds so the card reflects
 * changes made in system settings. The checking flag is cleared after the first pass.
 */
internal suspend fun refreshVoiceCallPermissions(
    context: Context,
    helper: CallNotificationHelper,
    micGranted: MutableState<Boolean>,
    overlayGranted: MutableState<Boolean>,
    fullScreenGranted: MutableState<Boolean>,
    isCheckingStatus: MutableState<Boolean>,
) {
    delay(500)
    var firstCheck = true
    // Never returns on its own; it stops only when the calling coroutine is cancelled, which delay
    // turns into a CancellationException.
    while (true) {
        micGranted.value =
            ContextCompat.checkSelfPermission(
                context,
                android.Manifest.permission.RECORD_AUDIO,
            ) == PackageManager.PERMISSION_GRANTED
        overlayGranted.value = helper.canDrawOverlays()
        fullScreenGranted.value = helper.canUseFullScreenIntent()
        // Cleared only after all three states hold real values, so the card never shows defaults
        // as results.
        if (firstCheck) {
            isCheckingStatus.value = false
            firstCheck = false
        }
        // A change made in system settings can take up to 3 seconds to appear.
        delay(3000)
    }
}
