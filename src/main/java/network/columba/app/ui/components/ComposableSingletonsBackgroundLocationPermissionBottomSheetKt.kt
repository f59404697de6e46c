package network.columba.app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import network.columba.app.R

/**
 * Each entry takes a RowScope first so it fits a button content slot; the scope itself is unused.
 * The first argument to composableLambdaInstance repeats the number in the property name, and
 * false leaves the capture-free lambda untracked.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$BackgroundLocationPermissionBottomSheetKt` {
    /**
     * Lambda function that represents the "Not now" button text.
     */
    internal val `lambda$708746466`: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            708746466,
            false,
        ) @Composable { _: RowScope ->
            Text(
                text = stringResource(R.string.bg_location_not_now),
            )
        } as Function3<RowScope, Composer, Int, Unit>

    /**
     * Lambda function that represents the "Continue" button text.
     */
    internal val `lambda$2037211983`: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            2037211983,
            false,
        ) @Composable { _: RowScope ->
            Text(
                text = stringResource(R.string.bg_location_continue),
            )
        } as Function3<RowScope, Composer, Int, Unit>
}
