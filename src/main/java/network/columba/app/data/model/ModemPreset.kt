/*
 * Each preset pairs a label with a LoRa spreading factor, bandwidth in hertz and coding rate.
 */
package network.columba.app.data.model

/** LoRa modem settings shared by common mesh networks. */
enum class ModemPreset(val displayName: String, val spreadingFactor: Int, val bandwidthHz: Int, val codingRate: Int) {
    SHORT_FAST("Short Fast", 7, 250_000, 5),
    SHORT_SLOW("Short Slow", 8, 250_000, 5),
    MEDIUM_FAST("Medium Fast", 9, 250_000, 5),
    MEDIUM_SLOW("Medium Slow", 10, 250_000, 5),
    LONG_FAST("Long Fast", 11, 250_000, 5),
    /**
     * Same spreading factor as LONG_FAST, but 125 kHz bandwidth and coding rate 8.
     */
    LONG_MODERATE("Long Moderate", 11, 125_000, 8),
    LONG_SLOW("Long Slow", 12, 125_000, 8),
    ;

    companion object {
        val DEFAULT = LONG_FAST
    }
}
