/*
 * Decides whether an announce may be sent out on an interface, using the outgoing interface's
 * mode, the mode of the interface it arrived on and whether the destination is local. It also maps
 * an interface mode to a path lifetime in milliseconds. The object keeps no state, so each call
 * depends only on its arguments.
 */
package network.reticulum.transport

import network.reticulum.common.InterfaceMode

/**
 * Filters announces based on interface modes, and gives path expiry times per mode.
 */
object AnnounceFilter {
    fun shouldForward(
        outgoingMode: InterfaceMode,
        isLocalDestination: Boolean,
        sourceMode: InterfaceMode?,
        outgoingAnnouncesFromInternal: Boolean = true
    ): Boolean {
        // This check runs before the mode switch, so it overrides every outgoing mode, including
        // the fallback branch. Local destinations are exempt.
        if (!isLocalDestination &&
            sourceMode == InterfaceMode.INTERNAL &&
            !outgoingAnnouncesFromInternal
        ) {
            return false
        }

        // In the BOUNDARY, ROAMING and INTERNAL modes, a local destination is always forwarded and
        // a null source mode is always blocked. For example, outgoing ROAMING with a BOUNDARY
        // source gives false, and with an ACCESS_POINT source gives true.
        return when (outgoingMode) {
            InterfaceMode.BOUNDARY -> {
                when {
                    isLocalDestination -> true
                    sourceMode == null -> false
                    sourceMode == InterfaceMode.ROAMING -> false
                    else -> true
                }
            }
            InterfaceMode.ROAMING -> {
                when {
                    isLocalDestination -> true
                    sourceMode == null -> false
                    sourceMode == InterfaceMode.BOUNDARY || sourceMode == InterfaceMode.ROAMING -> false
                    else -> true
                }
            }
            // Nothing is forwarded here, not even local destinations.
            InterfaceMode.ACCESS_POINT -> false
            InterfaceMode.INTERNAL -> {
                when {
                    isLocalDestination -> true
                    sourceMode == null -> false
                    sourceMode == InterfaceMode.BOUNDARY -> false
                    else -> true
                }
            }
            else -> true
        }
    }

    /**
     * Any mode other than ROAMING or ACCESS_POINT gets the seven-day default.
     */
    fun pathExpiryForMode(mode: InterfaceMode): Long {
        return when (mode) {
            InterfaceMode.ROAMING -> 21600000L // 6 hours
            InterfaceMode.ACCESS_POINT -> 86400000L // 1 day
            else -> 604800000L // 7 days
        }
    }
}
