package network.columba.app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import network.columba.app.R

/**
 * Each entry takes a RowScope receiver so it fits a button content slot; the scope itself is unused.
 * The compiler builds each capture-free lambda once; wrapped again in composableLambdaInstance, a
 * lambda with a receiver fails Kotlin's checked cast to its three-parameter compiled form.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$BackgroundLocationPermissionBottomSheetKt` {
    /**
     * Lambda function that represents the "Not now" button text.
     */
    internal val `lambda$708746466`: @Composable RowScope.() -> Unit =
        @Composable {
            Text(
                text = stringResource(R.string.bg_location_not_now),
            )
        }

    /**
     * Lambda function that represents the "Continue" button text.
     */
    internal val `lambda$2037211983`: @Composable RowScope.() -> Unit =
        @Composable {
            Text(
                text = stringResource(R.string.bg_location_continue),
            )
        }
}
