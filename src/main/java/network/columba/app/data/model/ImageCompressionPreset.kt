/*
 * Each preset sets a longest-side pixel limit, a compression quality and a target size in
 * kilobytes, with string resources for its label and description.
 */
package network.columba.app.data.model

import androidx.annotation.StringRes
import network.columba.app.R

/** How images are scaled and compressed before sending; AUTO picks a preset from the delivery path. */
enum class ImageCompressionPreset(
    val maxDimensionPx: Int,
    val quality: Int,
    val targetSizeKb: Int,
    @StringRes val displayNameRes: Int,
    @StringRes val descriptionRes: Int,
) {
    LOW(480, 50, 32, R.string.image_preset_low, R.string.image_preset_low_description),
    MEDIUM(1024, 70, 128, R.string.image_preset_medium, R.string.image_preset_medium_description),
    HIGH(2048, 85, 512, R.string.image_preset_high, R.string.image_preset_high_description),
    /**
     * Int.MAX_VALUE in both limits means no image can exceed them.
     */
    ORIGINAL(Int.MAX_VALUE, 100, Int.MAX_VALUE, R.string.image_preset_original, R.string.image_preset_original_description),
    /**
     * Its numbers match MEDIUM's.
     */
    AUTO(1024, 70, 128, R.string.image_preset_auto, R.string.image_preset_auto_description),
    ;

    companion object {
        val DEFAULT = AUTO

        /**
         * Null or unknown names, e.g. "HUGE", give AUTO.
         */
        fun fromName(name: String?): ImageCompressionPreset = entries.firstOrNull { it.name == name } ?: DEFAULT
    }
}
