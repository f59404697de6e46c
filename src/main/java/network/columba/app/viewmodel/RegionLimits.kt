package network.columba.app.viewmodel

/** Region-specific LoRa limits: max TX power, frequency range and duty cycle */
data class RegionLimits(
    val maxTxPower: Int,
    val minFrequency: Long,
    val maxFrequency: Long,
    val dutyCycle: Int,
)
