package network.reticulum.android

/**
 * Starts the Reticulum subsystem.
 */

internal suspend fun ReticulumService.startReticulum() {
    // Any exception from initializeReticulum reaches the caller uncaught.
    initializeReticulum()
}
