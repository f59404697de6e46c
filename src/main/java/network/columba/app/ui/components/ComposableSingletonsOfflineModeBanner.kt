/*
 * Defines a shared composable lambda that renders the localized reconnect label text.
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
internal val reconnectLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.offline_banner_reconnect))
}
