/*
 * Asks the firmware downloader for the releases of one source and stores the ones not already
 * cached in the view model state, picking a default download version only when no cached package
 * is selected. It reads availableFirmware, so that list has to be loaded into state first, as
 * loadAvailableFirmware does before calling it.
 */
package network.columba.app.viewmodel

import android.util.Log

import kotlinx.coroutines.flow.update

import network.columba.app.rns.host.flasher.FirmwareSource

/**
 * Fetches available firmware versions from the selected source for version switching.
 */
internal suspend fun FlasherViewModel.fetchAvailableVersions(source: FirmwareSource) {
    try {
        val allReleases = flasher.firmwareDownloader.getAvailableReleases(source)
        // A null result leaves the state untouched, so the previous version list stays.
        if (allReleases != null) {
            val cachedVersions =
                _state.value.availableFirmware
                    .map { it.version }
                    .toSet()
            // Release order is kept: releases 1.3, 1.2 and 1.1 with 1.2 cached give 1.3 and 1.1.
            val versions =
                allReleases
                    .map { it.version }
                    .filter { it !in cachedVersions }
            _state.update { current ->
                current.copy(
                    availableVersions = versions,
                    // Auto-select the first version only if no cached firmware is selected
                    selectedVersion =
                        if (current.selectedFirmware == null) versions.firstOrNull() else null,
                )
            }
        }
    } catch (e: Exception) {
        // Failures are only logged, and no error message reaches the UI state.
        Log.w("Пульс:FlasherVM", "Failed to fetch available versions", e)
    }
}
