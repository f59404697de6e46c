/*
 * Shows the location sharing card and the dialogs for its two choices. The card keeps one piece of
 * state, picking, which names the open dialog ("duration" or "precision") or is null. Each
 * ChoiceRow sets it, and each dialog clears it on dismiss or confirm. The values shown and chosen
 * come from and go back to the caller, and the generic ChoiceDialog pairs each option value with
 * its label.
 */
package network.columba.app.ui.screens.settings.cards

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import network.columba.app.R
import network.columba.app.ui.components.CollapsibleSettingsCard
import network.columba.app.ui.screens.shareDurationOptions

/** The radii, in metres, a shared location can be coarsened to; 0 shares it exactly. */
internal val LOCATION_PRECISION_RADII = listOf(0, 100, 1_000, 10_000)

/**
 * Location sharing on or off, how long a share lasts unless chosen otherwise, how precise the shared
 * location is, the peers it is shared with now, and stopping all sharing.
 */
@Composable
fun LocationSharingCard(
    isExpanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    enabled: Boolean,
    onEnabledChange: (Boolean) -> Unit,
    activeSessionNames: List<String>,
    onStopAll: () -> Unit,
    defaultDuration: String,
    onDefaultDurationChange: (String) -> Unit,
    precisionRadius: Int,
    onPrecisionRadiusChange: (Int) -> Unit,
) {
    var picking by remember { mutableStateOf<String?>(null) }
    val durations = shareDurationOptions()
    val precisions =
        LOCATION_PRECISION_RADII.map {
            it to
                when {
                    it == 0 -> stringResource(R.string.settings_location_precision_exact)
                    it < 1_000 -> stringResource(R.string.settings_location_precision_meters, it)
                    else -> stringResource(R.string.settings_location_precision_kilometers, it / 1_000)
                }
        }
    CollapsibleSettingsCard(
        title = stringResource(R.string.settings_location_title),
        icon = Icons.Default.LocationOn,
        isExpanded = isExpanded,
        onExpandedChange = onExpandedChange,
    ) {
        SettingsSwitchRow(stringResource(R.string.settings_location_enabled), enabled, onEnabledChange)
        // A stored duration that matches no option shows its raw value instead of a label.
        ChoiceRow(stringResource(R.string.settings_location_duration_dialog_title), durations.firstOrNull { it.first == defaultDuration }?.second ?: defaultDuration) { picking = "duration" }
        // A radius outside the list shows as its plain number. The dialog then opens with no
        // option selected, and confirming without a pick passes that same radius back.
        ChoiceRow(stringResource(R.string.settings_location_precision_dialog_title), precisions.firstOrNull { it.first == precisionRadius }?.second ?: "$precisionRadius") { picking = "precision" }
        activeSessionNames.forEach { Text(it) }
        // The stop-all button appears only while at least one session is listed.
        if (activeSessionNames.isNotEmpty()) {
            OutlinedButton(onClick = onStopAll, content = `ComposableSingletons$LocationSharingCardKt`.`lambda$188465676`)
        }
    }
    // Any other value of picking shows no dialog.
    when (picking) {
        "duration" ->
            ChoiceDialog(`ComposableSingletons$LocationSharingCardKt`.`lambda$1446207590`, `ComposableSingletons$LocationSharingCardKt`.`lambda$_710489889`, durations, defaultDuration, { picking = null }) {
                // Saves, then closes. Both branches clear picking, so the dialog leaves
                // composition and its chosen value is dropped.
                onDefaultDurationChange(it)
                picking = null
            }
        "precision" ->
            ChoiceDialog(`ComposableSingletons$LocationSharingCardKt`.`lambda$667298728`, `ComposableSingletons$LocationSharingCardKt`.`lambda$1978576801`, precisions, precisionRadius, { picking = null }) {
                onPrecisionRadiusChange(it)
                picking = null
            }
    }
}

/** A setting's [label] and its current [value], which opens the setting's choices. */
@Composable
private fun ChoiceRow(
    label: String,
    value: String,
    onClick: () -> Unit,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f))
        TextButton(onClick = onClick) { Text(value) }
    }
}

/** One of [options] (value to label), starting at [selected]; [done] confirms the chosen one. */
@Composable
private fun <T> ChoiceDialog(
    title: @Composable () -> Unit,
    done: @Composable RowScope.() -> Unit,
    options: List<Pair<T, String>>,
    selected: T,
    onDismiss: () -> Unit,
    onDone: (T) -> Unit,
) {
    // Remembered per dialog, so it keeps the user's pick across recompositions. It starts again
    // from selected each time the dialog opens, because closing removes it from composition.
    var chosen by remember { mutableStateOf(selected) }
    // Nothing is passed out until the confirm button is pressed. Dismissing only calls onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = title,
        text = { Column { options.forEach { (value, label) -> SettingsRadioRow(label, chosen == value) { chosen = value } } } },
        confirmButton = { TextButton(onClick = { onDone(chosen) }, content = done) },
    )
}
