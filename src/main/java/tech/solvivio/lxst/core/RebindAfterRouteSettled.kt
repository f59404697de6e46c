package tech.solvivio.lxst.core

import android.media.AudioDeviceInfo
import android.util.Log
import kotlinx.coroutines.delay

/**
 * Waits for the route to settle, then rebinds the call audio streams if this selection
 * is still the current one.
 *
 * If the communication device is still not the selected one, waits again and retries
 * once through [android.media.AudioManager.clearCommunicationDevice].
 */
internal suspend fun rebindAfterRouteSettled(
    audioDevice: AudioDevice,
    deviceId: Int,
    selectionGeneration: Int,
    deviceInfo: AudioDeviceInfo
) {
    delay(1500L)
    val stillNeedsRetry = synchronized(audioDevice.routingLock) {
        if (!audioDevice.callAudioActive || audioDevice.userSelectedDeviceId != deviceId) {
            return@synchronized false
        }
        // A newer selection changes the generation, so only the latest one rebinds, though the
        // route check below still runs either way.
        if (audioDevice.routeRebindGeneration.get() == selectionGeneration) {
            Log.i("LXST:AudioDevice", "\uD83D\uDCDE Rebinding call audio streams after route change")
            audioDevice.restartCallAudioStreams()
        }
        // A null communication device also counts as not taken.
        audioDevice.audioManager.communicationDevice?.id != deviceId
    }
    if (!stillNeedsRetry) {
        return
    }

    delay(1500L)
    // Rechecked under the lock because the call or selection may have changed during the wait.
    synchronized(audioDevice.routingLock) {
        if (!audioDevice.callAudioActive || audioDevice.userSelectedDeviceId != deviceId) {
            return@synchronized
        }
        if (audioDevice.audioManager.communicationDevice?.id == deviceId) {
            return@synchronized
        }
        Log.w(
            "LXST:AudioDevice",
            "\uD83D\uDCDE Route to device $deviceId did not take; retrying after clear"
        )
        audioDevice.audioManager.clearCommunicationDevice()
        audioDevice.audioManager.setCommunicationDevice(deviceInfo)
    }
}
