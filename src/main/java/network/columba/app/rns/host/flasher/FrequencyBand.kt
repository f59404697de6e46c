package network.columba.app.rns.host.flasher

/** LoRa frequency band of an RNode radio. */
enum class FrequencyBand(
    val displayName: String,
) {
    BAND_868_915("868/915 MHz"),
    BAND_433("433 MHz"),
    UNKNOWN("Unknown"),
    ;

    companion object {
        /** The RNode model byte's low nibble tells the band: 1-5 for 433 MHz, 6-A for 868/915 MHz. */
        fun fromModelCode(model: Byte): FrequencyBand =
            when (model.toInt() and 0x0F) {
                in 0x1..0x5 -> BAND_433
                in 0x6..0xA -> BAND_868_915
                else -> UNKNOWN
            }

        fun forFrequency(frequencyHz: Long): FrequencyBand =
            when (frequencyHz) {
                in 410_000_000L..525_000_000L -> BAND_433
                in 820_000_000L..1_020_000_000L -> BAND_868_915
                else -> UNKNOWN
            }
    }
}
