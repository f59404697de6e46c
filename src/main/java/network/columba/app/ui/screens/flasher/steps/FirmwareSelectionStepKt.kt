/*
 * Supplies small stateless text composables for a firmware selection step, most reading localized
 * strings from resources and two showing fixed frequency band labels. The ColumnScope and RowScope
 * receivers only limit where some pieces can be called, since their bodies use no scope-specific
 * modifiers. No call order is needed.
 */
package network.columba.app.ui.screens.flasher.steps

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import network.columba.app.R

/**
 * Stacks a medium-weight title over smaller body text, both in onTertiaryContainer color to match
 * a tertiary container background; the suppression covers the 12 and 4 dp literals.
 */
@Composable
@Suppress("MagicNumber")
internal fun ColumnScope.AboutCardContent() {
    Column(
        modifier = Modifier.padding(12.dp),
    ) {
        Text(
            text = stringResource(R.string.flasher_about_microreticulum),
            style = MaterialTheme.typography.titleSmall,
            fontWeight = FontWeight.Medium,
            color = MaterialTheme.colorScheme.onTertiaryContainer,
        )
        // Keeps a 4 dp gap between title and body.
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.flasher_microreticulum_info),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onTertiaryContainer,
        )
    }
}

@Composable
internal fun RowScope.ProvisionOnlyButtonText() {
    Text(stringResource(R.string.flasher_btn_provision_only))
}

/**
 * Band labels are literal strings, so they stay the same in every locale.
 */
@Composable
internal fun Frequency868Label() {
    Text("868/915 MHz")
}

@Composable
internal fun Frequency433Label() {
    Text("433 MHz")
}

@Composable
internal fun FirmwareZipUrlLabel() {
    Text(stringResource(R.string.flasher_firmware_zip_url_label))
}

@Composable
internal fun FirmwareUrlPlaceholder() {
    Text(stringResource(R.string.flasher_firmware_url_placeholder))
}

/**
 * Padded 12 dp sideways and 8 dp vertically, in the same color as the about card text.
 */
@Composable
internal fun ColumnScope.WillDownloadAtFlashText() {
    Text(
        text = stringResource(R.string.flasher_will_download_at_flash),
        style = MaterialTheme.typography.bodySmall,
        color = MaterialTheme.colorScheme.onTertiaryContainer,
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
    )
}

@Composable
internal fun RowScope.PickZipButtonText() {
    Text(stringResource(R.string.flasher_btn_pick_zip))
}
