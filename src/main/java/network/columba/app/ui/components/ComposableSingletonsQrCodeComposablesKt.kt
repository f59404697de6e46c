/*
 * Provides one shared composable lambda that draws a copy icon at 20 dp, with an accessibility
 * label read from string resources.
 */
package network.columba.app.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import network.columba.app.R

/**
 * Unlike the QR sheet icons, this icon has a content description, so screen readers announce it as
 * a copy action.
 */
object `ComposableSingletons$QrCodeComposablesKt` {
    // Copy icon
    internal val `lambda$-1125074462`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ContentCopy,
            contentDescription = stringResource(R.string.qr_composables_copy),
            modifier = Modifier.size(20.dp)
        )
    }
}
