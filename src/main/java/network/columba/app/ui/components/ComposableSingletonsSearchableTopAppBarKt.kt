/*
 * Holds the two icons for the searchable top app bar as composable lambdas, each built once when
 * the object is first used. The search icon shows before the field opens and the clear icon shows
 * inside the field. Callers can pass the same instance into icon slots on every recomposition
 * instead of making a new lambda.
 */
package network.columba.app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import network.columba.app.R

/**
 * Neither lambda captures anything, so one shared instance serves every caller; the cast to
 * Function2 is unchecked, so that warning is suppressed.
 */
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$SearchableTopAppBarKt` {
    // Search icon shown before the search field is opened
    internal val `lambda$-996411600`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -996411600,
        tracked = false,
        block = @Composable {
            // With a null contentDescription, accessibility services treat this icon as
            // decorative.
            Icon(
                imageVector = ColumbaIcons.search,
                contentDescription = null
            )
        }
    ) as Function2<Composer, Int, Unit>

    // Clear icon for the search field
    internal val `lambda$817667434`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 817667434,
        tracked = false,
        block = @Composable {
            // The label comes from a string resource, so it is read for the current locale.
            Icon(
                imageVector = Icons.Default.Clear,
                contentDescription = stringResource(R.string.search_app_bar_clear_search)
            )
        }
    ) as Function2<Composer, Int, Unit>
}
