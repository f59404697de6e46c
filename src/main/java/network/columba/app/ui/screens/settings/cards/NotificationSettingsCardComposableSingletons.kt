package network.columba.app.ui.screens.settings.cards

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Static RowScope content for [NotificationSettingsCard]'s manage button, hoisted out
 * of the composable body so it is not allocated on every recomposition.
 */
object NotificationSettingsCardComposableSingletons {
    /**
     * The RowScope receiver matches Row content slots; stringResource resolves during composition,
     * so the label follows the current locale.
     */
    internal val `lambda$916040072`: @Composable RowScope.() -> Unit =
        @Composable {
            Text(stringResource(network.columba.app.R.string.settings_notif_card_manage))
        }
}
