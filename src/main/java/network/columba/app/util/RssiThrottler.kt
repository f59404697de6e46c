package network.columba.app.util

/**
 * Throttles RSSI updates per device address, so that an update for the same
 * device is only allowed once per interval (by default every 3 seconds).
 */
class RssiThrottler(
    private val intervalMs: Long = DEFAULT_INTERVAL_MS,
    private val timeProvider: () -> Long = { System.currentTimeMillis() },
) {
    companion object {
        /** Default throttle interval: 3 seconds between RSSI updates per device */
        const val DEFAULT_INTERVAL_MS = 3000L
    }

    // Keeps one entry per address until reset or clear removes it.
    private val lastUpdate = mutableMapOf<String, Long>()

    /**
     * Checks if an RSSI update should be sent for the given device.
     *
     * @param address The device's address
     * @return true if the RSSI update should be sent, false if it should be throttled
     */
    fun shouldUpdate(address: String): Boolean {
        // If the clock steps backwards, the difference goes negative and updates stay throttled
        // until the clock passes the stored time.
        val now = timeProvider()
        val lastTime = lastUpdate[address]

        return if (lastTime == null) {
            // First update for this device - allow it
            lastUpdate[address] = now
            true
        } else if (now - lastTime >= intervalMs) {
            // Enough time has passed - allow update
            lastUpdate[address] = now
            // Only allowed updates move the timestamp, so throttled calls never extend the window.
            // With the default interval, an update allowed at 1000 lets the next through at 4000
            // or later.
            true
        } else {
            // Too soon - throttle this update
            false
        }
    }

    /**
     * Resets the throttle for a specific device, allowing the next update to go through.
     *
     * @param address The device's address
     */
    fun reset(address: String) {
        lastUpdate.remove(address)
    }

    /**
     * Clears all throttle state.
     */
    fun clear() {
        lastUpdate.clear()
    }
}
