/*
 * Holds two composable lambdas, each created once and reused, that show text labels read from
 * string resources.
 */
package network.columba.app.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import network.columba.app.R

/**
 * Composable singleton lambdas for IfacConfigCard
 */
internal object ComposableSingletonsIfacConfigCard {

    /**
     * The label is resolved during composition, so it follows the current locale.
     */
    internal val `lambda$-633681832`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.ifac_card_network_name_label))
    }

    /**
     * Resolved the same way, from a separate string resource.
     */
    internal val `lambda$162836673`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.ifac_card_passphrase_label))
    }
}
