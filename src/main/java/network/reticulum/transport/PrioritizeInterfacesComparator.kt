package network.reticulum.transport

import network.reticulum.common.toKey

/**
 * Comparator that prioritizes interfaces by efficiency (bitrate/traffic ratio).
 *
 * Higher bitrate and lower traffic = higher priority.
 */
class PrioritizeInterfacesComparator : Comparator<InterfaceRef> {
    override fun compare(a: InterfaceRef, b: InterfaceRef): Int {
        val statsB = Transport.interfaceStats[b.hash.toKey()]
        val bitrateFactorB = if (b.bitrate > 0) {
            // Adding 1 avoids dividing by zero when stats are missing or nothing was sent; bitrate
            // 1000 with 9 bytes sent gives 100.0.
            b.bitrate.toDouble() / ((statsB?.txBytes ?: 0L) + 1)
        } else {
            // A zero or negative bitrate counts as 1.
            1.0 / ((statsB?.txBytes ?: 0L) + 1)
        }

        val statsA = Transport.interfaceStats[a.hash.toKey()]
        val bitrateFactorA = if (a.bitrate > 0) {
            a.bitrate.toDouble() / ((statsA?.txBytes ?: 0L) + 1)
        } else {
            1.0 / ((statsA?.txBytes ?: 0L) + 1)
        }

        // Descending order: the higher factor sorts first
        return bitrateFactorB.compareTo(bitrateFactorA)
    }
}
