@file:JvmName("SignalQualityInfoKt")

package network.columba.app.ui.util

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SignalCellular4Bar
import androidx.compose.material.icons.filled.SignalCellularAlt
import androidx.compose.material.icons.filled.SignalCellularConnectedNoInternet0Bar
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import network.columba.app.R
import java.util.Locale

/**
 * Resolve the quality text for display in a composable context.
 *
 * @return The resolved quality text (e.g., "Excellent", "Good", "Poor")
 */
@Composable
fun SignalQualityInfo.resolvedText(): String = stringResource(textRes, *textArgs.toTypedArray())

// Signal quality colors
private val ColorExcellent = Color(0xFF4CAF50) // Green
/**
 * These five colours are shared by the RSSI and SNR tiers, one per tier, from best to worst.
 */
private val ColorGood = Color(0xFF8BC34A) // Light green
private val ColorFair = Color(0xFFFFC107) // Amber
private val ColorPoor = Color(0xFFFF9800) // Orange
private val ColorVeryPoor = Color(0xFFF44336) // Red

/**
 * Returns detailed signal quality information based on RSSI value.
 *
 * RSSI (Received Signal Strength Indicator) measures the power level being received
 * by the radio. Higher (less negative) values indicate better signal strength.
 *
 * @param rssi The RSSI value in dBm
 * @return SignalQualityInfo containing icon, color, and localized text
 */
fun getRssiInfo(rssi: Int): SignalQualityInfo =
    when {
        // Branches are checked top to bottom with strict ">", so overlapping ranges rely on this
        // order and a boundary value drops to the lower tier: -50 is Good, -100 is Very weak.
        rssi > -50 ->
            SignalQualityInfo(
                icon = Icons.Default.SignalCellular4Bar,
                color = ColorExcellent,
                textRes = R.string.signal_quality_rssi_excellent,
                textArgs = listOf(rssi),
                subtitleRes = R.string.signal_quality_rssi_sub_excellent,
            )
        // Covers -69 down to -50 only because the branch above already took everything above -50.
        rssi > -70 ->
            SignalQualityInfo(
                icon = Icons.Default.SignalCellular4Bar,
                color = ColorGood,
                textRes = R.string.signal_quality_rssi_good,
                textArgs = listOf(rssi),
                subtitleRes = R.string.signal_quality_rssi_sub_good,
            )
        rssi > -85 ->
            SignalQualityInfo(
                icon = Icons.Default.SignalCellularAlt,
                color = ColorFair,
                textRes = R.string.signal_quality_rssi_fair,
                textArgs = listOf(rssi),
                subtitleRes = R.string.signal_quality_rssi_sub_fair,
            )
        // Everything at or below -100 falls through to else. The raw Int is passed as the format
        // argument.
        rssi > -100 ->
            SignalQualityInfo(
                icon = Icons.Default.SignalCellularAlt,
                color = ColorPoor,
                textRes = R.string.signal_quality_rssi_weak,
                textArgs = listOf(rssi),
                subtitleRes = R.string.signal_quality_rssi_sub_weak,
            )
        else ->
            SignalQualityInfo(
                icon = Icons.Default.SignalCellularConnectedNoInternet0Bar,
                color = ColorVeryPoor,
                textRes = R.string.signal_quality_rssi_very_weak,
                textArgs = listOf(rssi),
                subtitleRes = R.string.signal_quality_rssi_sub_very_weak,
            )
    }

/**
 * Returns detailed signal quality information based on SNR value.
 *
 * SNR (Signal-to-Noise Ratio) measures the ratio between the desired signal
 * and background noise. Higher values indicate clearer reception.
 *
 * @param snr The SNR value in decibels (dB)
 * @return SignalQualityInfo containing icon, color, and localized text
 */
fun getSnrInfo(snr: Float): SignalQualityInfo {
    // Formatted with Locale.US so the decimal separator is always a dot, whatever the device
    // locale, and once so every tier shows the same string; 12.34f gives "12.3". The string
    // resources receive a String here, not a number.
    val snrStr = String.format(Locale.US, "%.1f", snr)
    return when {
        // Same top-down order with strict ">": exactly 10.0 is Good and 0.0 is Poor. NaN fails
        // every comparison and lands in else.
        snr > 10.0f ->
            SignalQualityInfo(
                icon = Icons.Default.SignalCellular4Bar,
                color = ColorExcellent,
                textRes = R.string.signal_quality_snr_excellent,
                textArgs = listOf(snrStr),
                subtitleRes = R.string.signal_quality_snr_sub_excellent,
            )
        snr > 5.0f ->
            SignalQualityInfo(
                icon = Icons.Default.SignalCellular4Bar,
                color = ColorGood,
                textRes = R.string.signal_quality_snr_good,
                textArgs = listOf(snrStr),
                subtitleRes = R.string.signal_quality_snr_sub_good,
            )
        snr > 0.0f ->
            SignalQualityInfo(
                icon = Icons.Default.SignalCellularAlt,
                color = ColorFair,
                textRes = R.string.signal_quality_snr_fair,
                textArgs = listOf(snrStr),
                subtitleRes = R.string.signal_quality_snr_sub_fair,
            )
        // The lowest tier starts at -5.0 inclusive.
        snr > -5.0f ->
            SignalQualityInfo(
                icon = Icons.Default.SignalCellularAlt,
                color = ColorPoor,
                textRes = R.string.signal_quality_snr_poor,
                textArgs = listOf(snrStr),
                subtitleRes = R.string.signal_quality_snr_sub_poor,
            )
        else ->
            SignalQualityInfo(
                icon = Icons.Default.SignalCellularConnectedNoInternet0Bar,
                color = ColorVeryPoor,
                textRes = R.string.signal_quality_snr_very_poor,
                textArgs = listOf(snrStr),
                subtitleRes = R.string.signal_quality_snr_sub_very_poor,
            )
    }
}
