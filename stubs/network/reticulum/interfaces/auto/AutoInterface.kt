// Stand-in for the Kotlin Reticulum core's interfaces.auto.AutoInterface (not served): adaptive announce timing;
// discovery announcements go to a callback in place of IPv6 multicast.
package network.reticulum.interfaces.auto

import network.reticulum.interfaces.Interface
import java.util.concurrent.atomic.AtomicBoolean

class AutoInterface(name: String, var announce: () -> Unit = {}) : Interface(name) {
    val minAnnounceIntervalMs = 1_600L
    val maxAnnounceIntervalMs = 60_000L
    @Volatile var currentAnnounceIntervalMs = minAnnounceIntervalMs
    val running = AtomicBoolean(false)
    val announceImmediately = AtomicBoolean(false)

    fun sendDiscoveryAnnouncements() = announce()

    /** Doubles the interval after each announcement, up to the maximum. */
    fun updateAnnounceInterval() { currentAnnounceIntervalMs = minOf(currentAnnounceIntervalMs * 2, maxAnnounceIntervalMs) }

    fun log(message: String) = println("[AutoInterface $name] $message")
}
