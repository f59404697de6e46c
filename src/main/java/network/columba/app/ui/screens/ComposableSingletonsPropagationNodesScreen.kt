/*
 * Holds the fixed pieces of composable content for the propagation nodes screen: the title, the
 * back and add icons, button labels, tab labels and field labels. Each is an object-level value,
 * created once and reused instead of built anew on every call. Most are wrapped by
 * composableLambdaInstance under a numeric key and cast to the Function2<Composer, Int, Unit>
 * form. Three button labels are plain RowScope lambdas. Every piece reads its text through
 * stringResource, so text is resolved at composition time, and no state is shared between them.
 */
package network.columba.app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import network.columba.app.R

// Shared composable lambdas used by the propagation nodes screen.
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$PropagationNodesScreenKt` {

    /**
     * The first argument is the key the Compose runtime uses to identify this lambda; false marks
     * it untracked, which fits because it reads no outer state.
     */
    internal val `lambda$226625966`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(226625966, false, @Composable {
            // The cast below is unchecked, hence the object-level suppression; it holds because
            // the instance is invoked with a Composer and an Int.
            Text(text = stringResource(R.string.propagation_nodes_title))
        }) as Function2<Composer, Int, Unit>

    internal val `lambda$_452762354`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-452762354, false, @Composable {
            // The content description gives screen readers a label, since the arrow icon has no
            // visible text.
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = stringResource(R.string.back),
            )
        }) as Function2<Composer, Int, Unit>

    internal val `lambda$1485330807`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1485330807, false, @Composable {
            // This reuses the propagation_add_node string that the lambda below shows as visible
            // text.
            Icon(
                imageVector = Icons.Filled.Add,
                contentDescription = stringResource(R.string.propagation_add_node),
            )
        }) as Function2<Composer, Int, Unit>

    /**
     * The slot receives a RowScope receiver, as button content does; the receiver is ignored.
     * These stay plain composable lambdas: a lambda instance fails Kotlin's checked cast to the
     * three-parameter form.
     */
    internal val `lambda$_841796377`: @Composable RowScope.() -> Unit =
        @Composable {
            Text(text = stringResource(R.string.propagation_import_current))
        }

    internal val `lambda$_550103842`: @Composable RowScope.() -> Unit =
        @Composable {
            Text(text = stringResource(R.string.propagation_add))
        }

    internal val `lambda$1664279776`: @Composable RowScope.() -> Unit =
        @Composable {
            Text(text = stringResource(R.string.cancel))
        }

    internal val `lambda$_2053744283`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-2053744283, false, @Composable {
            Text(text = stringResource(R.string.propagation_add_node))
        }) as Function2<Composer, Int, Unit>

    /**
     * Each of these three tab labels is a separate keyed instance, so each tab slot gets its own
     * stable lambda.
     */
    internal val `lambda$803109811`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(803109811, false, @Composable {
            Text(text = stringResource(R.string.propagation_tab_saved_relays))
        }) as Function2<Composer, Int, Unit>

    internal val `lambda$_1579680470`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1579680470, false, @Composable {
            Text(text = stringResource(R.string.propagation_tab_from_announces))
        }) as Function2<Composer, Int, Unit>

    internal val `lambda$2127824555`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(2127824555, false, @Composable {
            Text(text = stringResource(R.string.propagation_tab_by_hash))
        }) as Function2<Composer, Int, Unit>

    internal val `lambda$_655991398`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-655991398, false, @Composable {
            // This label and the one below it carry text only; any input handling stays with the
            // field that uses them.
            Text(text = stringResource(R.string.propagation_destination_hash_hex))
        }) as Function2<Composer, Int, Unit>

    internal val `lambda$_1719121519`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1719121519, false, @Composable {
            Text(text = stringResource(R.string.propagation_nickname_optional))
        }) as Function2<Composer, Int, Unit>
}
