@file:Suppress("ktlint:standard:property-naming")

package network.columba.app.ui.screens.settings.cards

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import network.columba.app.R

/**
 * Composable content lambdas used by the shared instance banner card.
 */
internal object SharedInstanceBannerCardKt {
    /**
     * Label of the copy-config button.
     */
    @Suppress("ktlint:standard:backing-property-naming")
    val `lambda$1522900951`: @Composable RowScope.() -> Unit =
        {
            androidx.compose.material3.Text(text = stringResource(R.string.settings_shared_copy_config))
        }

    /**
     * Placeholder text of the RPC key field.
     */
    @Suppress("ktlint:standard:backing-property-naming")
    val `lambda$831403574`: @Composable () -> Unit =
        {
            androidx
                .compose
                .material3
                .Text(
                    text = stringResource(R.string.settings_shared_rpc_key_placeholder),
                    style = MaterialTheme.typography.bodySmall,
                )
        }

    /**
     * Label of the save button.
     */
    @Suppress("ktlint:standard:backing-property-naming")
    val `lambda$-1333045203`: @Composable RowScope.() -> Unit =
        {
            androidx.compose.material3.Text(text = stringResource(R.string.settings_shared_save))
        }
}
