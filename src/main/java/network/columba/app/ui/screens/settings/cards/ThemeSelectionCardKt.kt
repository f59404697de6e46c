@file:Suppress("ktlint:standard:property-naming")

package network.columba.app.ui.screens.settings.cards

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import network.columba.app.R

/**
 * Composable content lambdas used by the theme selection card.
 */
internal object ThemeSelectionCardKt {
    /**
     * Content of the custom themes button: edit icon, spacer and label.
     */
    @Suppress("ktlint:standard:backing-property-naming")
    val `lambda$380237131`: @Composable RowScope.() -> Unit =
        {
            androidx.compose.material3.Icon(
                imageVector = Icons.Default.Edit,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
            )
            Spacer(
                modifier =
                    Modifier.width(
                        4.dp,
                    ),
            )
            androidx.compose.material3.Text(
                text =
                    stringResource(
                        R.string.settings_theme_custom_themes_button,
                    ),
            )
        }

    /**
     * Check icon marking the selected theme.
     */
    @Suppress("ktlint:standard:backing-property-naming")
    val `lambda$-1626740757`: @Composable () -> Unit =
        {
            androidx.compose.material3.Icon(
                imageVector = Icons.Default.Check,
                contentDescription = stringResource(R.string.selected),
                modifier = Modifier.size(18.dp),
            )
        }
}
