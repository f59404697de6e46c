package network.reticulum.interfaces.auto

import kotlinx.coroutines.delay

/**
 * Announcement loop with adaptive intervals.
 * Sends discovery announcements while the interface is running.
 */

suspend fun AutoInterface.announcementLoop() {
    log("Announcement loop started (adaptive interval: ${minAnnounceIntervalMs}ms → ${maxAnnounceIntervalMs}ms)")

    // Zero makes the first pass send at once.
    var lastAnnouncedAt = 0L

    while (running.get()) {
        val now = System.currentTimeMillis()
        var shouldSend = false

        // Send at once when requested, otherwise when the interval has elapsed
        if (announceImmediately.compareAndSet(true, false)) {
            shouldSend = true
        } else if ((now - lastAnnouncedAt) >= currentAnnounceIntervalMs) {
            shouldSend = true
        }

        if (shouldSend) {
            sendDiscoveryAnnouncements()
            // Stamped after sending, so send time doesn't eat into the next interval.
            lastAnnouncedAt = System.currentTimeMillis()
            updateAnnounceInterval()
        }

        // Poll interval: min of interval and 1s
        val pollInterval = minOf(currentAnnounceIntervalMs, 1_000L)
        // Capped at 1s so immediate requests and stopping are noticed within a second.
        delay(pollInterval)
    }

    log("Announcement loop stopped")
}
