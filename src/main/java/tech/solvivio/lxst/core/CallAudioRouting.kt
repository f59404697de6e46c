package tech.solvivio.lxst.core

import android.media.AudioDeviceInfo

/**
 * The pure audio-routing decision: which [CallAudioRoute] realizes the requested speakerOn
 * intent given the available communication devices and the connected outputs.
 *
 * Without speaker mode, an available headset is preferred; if a headset is connected but not
 * available for communication, the platform default is used; otherwise the built-in earpiece.
 */
internal object CallAudioRouting {
    // Preference order among headset types: Bluetooth SCO, BLE headset, hearing aid, wired headset,
    // USB headset, wired headphones, USB device.
    private val HEADSET_OUTPUT_TYPES = listOf(
        AudioDeviceInfo.TYPE_BLUETOOTH_SCO,
        AudioDeviceInfo.TYPE_BLE_HEADSET,
        AudioDeviceInfo.TYPE_HEARING_AID,
        AudioDeviceInfo.TYPE_WIRED_HEADSET,
        AudioDeviceInfo.TYPE_USB_HEADSET,
        AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
        AudioDeviceInfo.TYPE_USB_DEVICE,
    )

    fun resolve(
        speakerOn: Boolean,
        availableCommunicationTypes: List<Int>,
        connectedOutputTypes: List<Int>,
    ): CallAudioRoute {
        // Speaker mode takes precedence over any available headset.
        if (speakerOn) {
            return if (AudioDeviceInfo.TYPE_BUILTIN_SPEAKER in availableCommunicationTypes) {
                CallAudioRoute.Select(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER)
            } else {
                CallAudioRoute.LegacyFallback
            }
        }

        // Priority follows HEADSET_OUTPUT_TYPES order, not the order of
        // availableCommunicationTypes: with wired headset and Bluetooth SCO both available, SCO
        // wins.
        val preferredHeadset = HEADSET_OUTPUT_TYPES.firstOrNull { it in availableCommunicationTypes }
        if (preferredHeadset != null) {
            return CallAudioRoute.Select(preferredHeadset)
        }

        // A headset is connected but not offered for communication; selecting the earpiece would
        // bypass it, so routing is left to the platform.
        if (HEADSET_OUTPUT_TYPES.any { it in connectedOutputTypes }) {
            return CallAudioRoute.PlatformDefault
        }

        return if (AudioDeviceInfo.TYPE_BUILTIN_EARPIECE in availableCommunicationTypes) {
            CallAudioRoute.Select(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE)
        } else {
            // Also reached when both lists are empty.
            CallAudioRoute.PlatformDefault
        }
    }
}
