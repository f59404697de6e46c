/*
 * Holds a composable lambda that draws one SignatureStatusChip for each of three SignatureStatus
 * values, stacked top to bottom.
 */
package network.columba.app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import network.columba.app.domain.model.SignatureStatus

/**
 * Stored as a value rather than declared as a function, so callers invoke it to emit the column;
 * chips sit start-aligned with 8 dp gaps inside 16 dp padding.
 */
internal val SignatureStatusChipPreviewContent: (@Composable () -> Unit) = {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        SignatureStatusChip(status = SignatureStatus.SOURCE_UNKNOWN)
        SignatureStatusChip(status = SignatureStatus.UNVERIFIED)
        SignatureStatusChip(status = SignatureStatus.INVALID)
    }
}
