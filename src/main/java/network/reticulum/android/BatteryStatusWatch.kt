package network.reticulum.android

/**
 * Collects [BatteryOptimizationChecker.status]. Collecting a StateFlow never
 * completes, so this only ends when the calling coroutine is cancelled.
 */

internal suspend fun ReticulumService.watchBatteryStatus() {
    // Each emitted status is discarded; the collector body does nothing.
    batteryChecker.status.collect { }
}
