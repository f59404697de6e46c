@file:Suppress("ktlint:standard:property-naming")

package network.columba.app.ui.screens.settings.cards

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import network.columba.app.R

/**
 * Composable content lambdas used by the voice call permissions card.
 */
internal object VoiceCallPermissionsCardKt {
    /**
     * Label of the "open settings" button.
     */
    @Suppress("ktlint:standard:backing-property-naming")
    val `lambda$428191008`: @Composable RowScope.() -> Unit =
        {
            androidx.compose.material3.Text(
                text =
                    stringResource(
                        R.string.settings_voice_open_settings,
                    ),
            )
        }
}
