/*
 * Shows how many contacts are receiving location updates as a compact chip, with a close button
 * that stops all sharing. The count drives a plural string resource, so the wording follows the
 * locale's quantity rules. Tapping the chip itself does nothing; only the trailing button calls
 * onStopAllClick. Composable lambdas for a tinted location icon and a labelled stop icon are held
 * as private values.
 */
package network.columba.app.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import network.columba.app.R

/**
 * The null content description makes screen readers treat this 18dp primary-tinted icon as
 * decorative.
 */
@Suppress("ktlint:standard:property-naming")
private val locationIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.LocationOn,
        contentDescription = null,
        modifier = Modifier.size(18.dp),
        tint = MaterialTheme.colorScheme.primary,
    )
}

/**
 * Its localized description is what screen readers announce for this 16dp close icon.
 */
@Suppress("ktlint:standard:property-naming")
private val stopIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = stringResource(R.string.sharing_status_stop),
        modifier = Modifier.size(16.dp),
    )
}

/**
 * Chip showing number of contacts receiving location updates.
 *
 * @param sharingWithCount Number of contacts currently receiving location updates
 * @param onStopAllClick Callback when X button clicked to stop all sharing
 * @param modifier Modifier for the chip
 */
@Composable
fun SharingStatusChip(
    sharingWithCount: Int,
    onStopAllClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Alpha 0.95 leaves the surface variant colour slightly translucent, so content behind the
    // chip shows through faintly.
    val containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.95f)

    // Its onClick is empty, so only the trailing button reacts to taps.
    AssistChip(
        onClick = { /* Passive display only */ },
        label = {
            Text(
                pluralStringResource(R.plurals.sharing_status_count, sharingWithCount, sharingWithCount),
            )
        },
        modifier = modifier,
        leadingIcon = {
            Icon(
                Icons.Default.Share,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
            )
        },
        trailingIcon = {
            IconButton(
                onClick = onStopAllClick,
                modifier = Modifier.size(24.dp),
            ) {
                // The 16dp icon sits inside a 24dp button, which gives it a larger tap area. Its
                // description is what gets announced for the stop-all action.
                Icon(
                    Icons.Default.Close,
                    contentDescription = stringResource(R.string.stop_sharing_all_desc),
                    modifier = Modifier.size(16.dp),
                )
            }
        },
        colors = AssistChipDefaults.assistChipColors(
            containerColor = containerColor,
        ),
    )
}
