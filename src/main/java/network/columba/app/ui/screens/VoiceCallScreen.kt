/*
 * Provides the end-call icon as a composable lambda, so a caller can drop it into any matching
 * composable slot.
 */
package network.columba.app.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CallEnd
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import network.columba.app.R

/**
 * The onError tint contrasts with an error-colored container, and 32 dp enlarges the icon past
 * Material's 24 dp default.
 */
internal val callEndIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.CallEnd,
        contentDescription = stringResource(R.string.call_end_call_content_description),
        modifier = Modifier.size(32.dp),
        tint = MaterialTheme.colorScheme.onError,
    )
}
