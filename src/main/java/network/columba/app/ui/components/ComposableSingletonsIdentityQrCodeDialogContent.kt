/*
 * Holds one composable lambda, created once and reused, that draws the Close icon. Its
 * accessibility description is read from a string resource each time it composes.
 */
package network.columba.app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import network.columba.app.R

/** Internal object for dialog content lambdas */
internal object ComposableSingletonsIdentityQrCodeDialogContent {
    /**
     * Kept as a val in an object, so every caller shares this one lambda instance.
     */
    internal val `lambda$1819353753`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = stringResource(R.string.identity_qr_close),
        )
    }
}
