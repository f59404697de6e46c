/*
 * Logs each audio device the platform reports as added or removed, by type and product name, then
 * calls onCallAudioDevicesChanged on the wrapped AudioDevice.
 */
package tech.solvivio.lxst.core

import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.util.Log

/** Forwards audio-device list changes to [AudioDevice]. */
internal class AudioDeviceChangeCallback(
    private val audioDevice: AudioDevice
) : AudioDeviceCallback() {
    override fun onAudioDevicesAdded(addedDevices: Array<AudioDeviceInfo>) {
        Log.i("LXST:AudioDevice", "\uD83D\uDCDE Audio devices added: ${addedDevices.map { "${it.type}:${it.productName}" }}")
        audioDevice.onCallAudioDevicesChanged()
    }

    override fun onAudioDevicesRemoved(removedDevices: Array<AudioDeviceInfo>) {
        Log.i("LXST:AudioDevice", "\uD83D\uDCDE Audio devices removed: ${removedDevices.map { "${it.type}:${it.productName}" }}")
        // Removals use the same hook as additions, so AudioDevice gets no indication of which
        // devices changed or in which direction.
        audioDevice.onCallAudioDevicesChanged()
    }
}
