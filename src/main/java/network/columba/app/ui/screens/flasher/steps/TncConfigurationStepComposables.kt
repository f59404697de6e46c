package network.columba.app.ui.screens.flasher.steps

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import network.columba.app.R

/**
 * Standalone mode informational note.
 */
val standaloneNoteText: @Composable ColumnScope.() -> Unit = {
    Text(
        text = stringResource(R.string.flasher_tnc_standalone_note),
        style = MaterialTheme.typography.bodySmall,
        color = MaterialTheme.colorScheme.onTertiaryContainer,
        modifier = Modifier.padding(12.dp),
    )
}

/** Show All Regions button - expand label. */
val showAllRegionsLabel: @Composable RowScope.() -> Unit = {
    @Suppress("StringFormatInvalid")
    Text(stringResource(R.string.flasher_tnc_show_all_regions))
    Icon(Icons.Default.ExpandMore, null, Modifier.size(18.dp))
}

/** Show fewer regions button - collapse label. */
val showFewerLabel: @Composable RowScope.() -> Unit = {
    @Suppress("StringFormatInvalid")
    Text(stringResource(R.string.flasher_tnc_show_fewer))
    Icon(Icons.Default.ExpandLess, null, Modifier.size(18.dp))
}

/** Frequency label. */
val frequencyMhzLabel: @Composable () -> Unit = {
    @Suppress("StringFormatInvalid")
    Text(stringResource(R.string.flasher_tnc_frequency_mhz))
}

/** Bandwidth label. */
val bwKhzLabel: @Composable () -> Unit = {
    @Suppress("StringFormatInvalid")
    Text(stringResource(R.string.flasher_tnc_bw_khz))
}

/** Spreading factor label. */
val sfLabel: @Composable () -> Unit = {
    @Suppress("StringFormatInvalid")
    Text(stringResource(R.string.flasher_tnc_sf))
}

/** Coding rate label. */
val crLabel: @Composable () -> Unit = {
    @Suppress("StringFormatInvalid")
    Text(stringResource(R.string.flasher_tnc_cr))
}

/** TX power label. */
val txPowerDbmLabel: @Composable () -> Unit = {
    @Suppress("StringFormatInvalid")
    Text(stringResource(R.string.flasher_tnc_tx_power_dbm))
}

/** "Recommended" badge label. */
val recommendedLabel: @Composable ColumnScope.() -> Unit = {
    @Suppress("StringFormatInvalid")
    Text(
        text = stringResource(R.string.flasher_tnc_recommended),
        style = MaterialTheme.typography.labelSmall,
        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
    )
}
