package network.columba.app.data.model

import androidx.annotation.StringRes

/**
 * Regional RNode configuration preset.
 *
 * @property id Unique identifier for the preset (e.g., "us", "sf_bay_area")
 * @property countryCode ISO 3166-1 alpha-2 country code (e.g., "US", "DE")
 * @property countryName Human-readable country name (e.g., "United States")
 * @property cityOrRegion Optional city or region name for sub-presets (e.g., "San Francisco Bay Area")
 * @property frequency Frequency in Hertz (e.g., 868000000 for 868 MHz)
 * @property bandwidth Bandwidth in Hertz (e.g., 125000 for 125 kHz)
 * @property spreadingFactor LoRa spreading factor
 * @property codingRate LoRa coding rate
 * @property txPower Maximum TX power in dBm (optional)
 * @property longTermAirtimeLimit Maximum airtime usage as a percentage (optional)
 * @property descriptionRes String resource ID for the preset description
 */
data class RNodeRegionalPreset(
    val id: String,
    val countryCode: String,
    val countryName: String,
    val cityOrRegion: String?,
    val frequency: Long,
    val bandwidth: Int,
    val spreadingFactor: Int,
    val codingRate: Int,
    val txPower: Int? = null,
    val longTermAirtimeLimit: Int? = null,
    @StringRes val descriptionRes: Int,
)
