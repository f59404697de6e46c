package network.columba.app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import network.columba.app.R

/**
 * Composable lambdas of the quality selection dialog.
 */
internal object ComposableSingletonsQualitySelectionDialog {
    // Label of the dialog's cancel button
    val cancelButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel))
    }
}
