package network.columba.app.viewmodel

import android.util.Log
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Fetch protocol versions from the backend capabilities.
 * Tries up to 3 times, waiting 1 second between attempts while no version is available yet.
 */
internal suspend fun SettingsViewModel.fetchProtocolVersions() {
    try {
        // Wait before the first attempt so the backend can report its versions
        delay(2000)
        // Worst case about 4 s before state is written: 2 s up front plus 1 s after each of the
        // first two empty attempts.
        val maxRetries = 3
        val delayBetweenRetries = 1000L
        var lastReticulumVersion: String? = null
        var lastLxmfVersion: String? = null
        var lastBleReticulumVersion: String? = null
        var lastLxstVersion: String? = null

        for (attempt in 0 until maxRetries) {
            // Reads the current snapshot each time; versions reported after the last attempt are
            // not picked up here.
            val versions = rnsBackend.capabilities.value.versions
            lastReticulumVersion = versions.reticulum
            lastLxmfVersion = versions.lxmf
            lastBleReticulumVersion = versions.bleReticulum
            lastLxstVersion = versions.lxst

            // One non-null version is enough to stop retrying; the rest may remain null.
            val gotAnyVersion = lastReticulumVersion != null ||
                lastLxmfVersion != null ||
                lastBleReticulumVersion != null ||
                lastLxstVersion != null
            if (gotAnyVersion) {
                break
            }

            // If no versions yet and we have retries left, wait before trying again
            if (attempt < maxRetries - 1) {
                delay(delayBetweenRetries)
            }
        }
        // Also runs when every attempt came back empty, writing all four versions as null.
        _state.update {
            it.copy(
                reticulumVersion = lastReticulumVersion,
                lxmfVersion = lastLxmfVersion,
                bleReticulumVersion = lastBleReticulumVersion,
                lxstVersion = lastLxstVersion
            )
        }
    } catch (e: Exception) {
        Log.e("SettingsViewModel", "Failed to fetch protocol versions", e)
    }
}
