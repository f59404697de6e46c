package network.columba.app.ui.model

import androidx.annotation.StringRes
import network.columba.app.R

/**
 * Voice call codec profiles, by the profile code the telephony backend takes.
 */
enum class CodecProfile(
    val code: Int,
    @param:StringRes val labelRes: Int,
    @param:StringRes val descriptionRes: Int,
    val isExperimental: Boolean = false,
) {
    BANDWIDTH_ULTRA_LOW(0x10, R.string.codec_profile_ultra_low, R.string.codec_profile_ultra_low_description),
    BANDWIDTH_VERY_LOW(0x20, R.string.codec_profile_very_low, R.string.codec_profile_very_low_description),
    BANDWIDTH_LOW(0x30, R.string.codec_profile_low, R.string.codec_profile_low_description),
    QUALITY_MEDIUM(0x40, R.string.codec_profile_medium, R.string.codec_profile_medium_description),
    QUALITY_HIGH(0x50, R.string.codec_profile_high, R.string.codec_profile_high_description),
    QUALITY_MAX(0x60, R.string.codec_profile_max, R.string.codec_profile_max_description),
    LATENCY_ULTRA_LOW(0x70, R.string.codec_profile_latency_ultra_low, R.string.codec_profile_latency_ultra_low_description, isExperimental = true),
    LATENCY_LOW(0x80, R.string.codec_profile_latency_low, R.string.codec_profile_latency_low_description, isExperimental = true),
    ;

    companion object {
        val DEFAULT = QUALITY_MEDIUM

        fun fromCode(code: Int?): CodecProfile? = entries.firstOrNull { it.code == code }
    }
}
