package network.columba.app.data.model

import androidx.annotation.StringRes

/**
 * Represents a regional LoRa frequency configuration.
 *
 * @property id Unique identifier for the region
 * @property name Human-readable name for display
 * @property frequencyStart Start of frequency range in Hz
 * @property frequencyEnd End of frequency range in Hz
 * @property maxTxPower Maximum TX power in dBm
 * @property defaultTxPower Recommended default TX power in dBm
 * @property dutyCycle Duty cycle percentage (100 = unlimited)
 * @property descriptionRes Description of regulations
 */
data class FrequencyRegion(
    val id: String,
    val name: String,
    val frequencyStart: Long,
    val frequencyEnd: Long,
    val maxTxPower: Int,
    val defaultTxPower: Int,
    val dutyCycle: Int,
    @param:StringRes val descriptionRes: Int,
) {
    /** Center frequency of the region's range */
    val frequency: Long
        get() = (frequencyStart + frequencyEnd) / 2

    /**
     * Any value below 100 counts as limited, including zero or negative values.
     */
    val hasDutyCycleLimit: Boolean
        get() = dutyCycle < 100

    /**
     * 100 or more shows as "Unlimited"; lower values show as a percentage, e.g. 10 becomes "10%".
     */
    val dutyCycleDisplay: String
        get() = if (dutyCycle >= 100) "Unlimited" else "$dutyCycle%"
}
