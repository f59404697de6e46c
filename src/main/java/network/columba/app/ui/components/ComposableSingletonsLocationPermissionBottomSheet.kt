/*
 * Defines a shared composable lambda that renders the localized not-now label text.
 */
package network.columba.app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import network.columba.app.R

/**
 * A RowScope receiver lets it fill Row-based content slots such as Material 3 button content.
 */
internal val notNowLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.loc_perm_not_now))
}
