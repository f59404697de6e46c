package network.columba.app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import network.columba.app.R

/**
 * Composable lambdas of the quick share location bottom sheet.
 */
internal object ComposableSingletonsQuickShareLocationBottomSheet {
    // Label of the button that starts sharing
    val startSharingButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.quick_share_start_sharing))
    }
}
