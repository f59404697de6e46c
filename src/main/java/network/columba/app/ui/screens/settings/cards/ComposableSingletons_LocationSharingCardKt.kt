/*
 * Holds a fixed set of composable content lambdas for location sharing settings UI. Each one
 * renders a single localized label, except one that renders an edit icon. They are vals in an
 * object, so each lambda is built once, when the object is first accessed. The same instance is
 * then returned every time, so callers pass a stable reference rather than allocating a new lambda
 * on each recomposition. Lambdas with a RowScope receiver fit row-shaped content slots such as
 * button bodies, and the plain ones fit slots that take no receiver.
 */
package network.columba.app.ui.screens.settings.cards

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import network.columba.app.R

/**
 * The suppression sits on the object, so every member below inherits it without repeating it.
 */
@Suppress("TestFunctionName")
internal object `ComposableSingletons$LocationSharingCardKt` {
    // Cached composable lambdas used by the location sharing card and its dialogs.
    internal val `lambda$188465676`: @Composable RowScope.() -> Unit =
        @Composable
        {
            // stringResource resolves against the current configuration during composition, so the
            // label follows locale changes with no extra code.
            @Suppress("DEPRECATION")
            Text(
                text = stringResource(R.string.settings_location_stop_all),
            )
        }

    internal val `lambda$1553963069`: @Composable RowScope.() -> Unit =
        @Composable
        {
            @Suppress("DEPRECATION")
            Text(
                text = stringResource(R.string.settings_location_stop),
            )
        }

    /**
     * Renders the same done string as two other members, but each is a separate instance, so
     * changing one leaves the others unchanged.
     */
    internal val `lambda$_710489889`: @Composable RowScope.() -> Unit =
        @Composable
        {
            @Suppress("DEPRECATION")
            Text(stringResource(R.string.settings_location_done))
        }

    /**
     * Without a RowScope receiver, this lambda cannot use row-only modifiers such as weight.
     */
    internal val `lambda$1446207590`: @Composable () -> Unit =
        @Composable
        {
            @Suppress("DEPRECATION", "ktlint:standard:function-naming")
            Text(
                stringResource(R.string.settings_location_duration_dialog_title),
            )
        }

    internal val `lambda$667298728`: @Composable () -> Unit =
        @Composable
        {
            @Suppress("DEPRECATION", "ktlint:standard:function-naming")
            Text(
                text = stringResource(R.string.settings_location_precision_dialog_title),
            )
        }

    internal val `lambda$1978576801`: @Composable RowScope.() -> Unit =
        @Composable
        {
            @Suppress("DEPRECATION")
            Text(
                text = stringResource(R.string.settings_location_done),
            )
        }

    internal val `lambda$495035820`: @Composable () -> Unit =
        @Composable
        {
            @Suppress("DEPRECATION", "ktlint:standard:function-naming")
            Text(
                stringResource(R.string.settings_location_select_allowed_title),
            )
        }

    internal val `lambda$23446715`: @Composable () -> Unit =
        @Composable
        {
            @Suppress("DEPRECATION", "ktlint:standard:function-naming")
            Text(stringResource(R.string.settings_location_search_contacts))
        }

    internal val `lambda$846770496`: @Composable RowScope.() -> Unit =
        @Composable
        {
            @Suppress("DEPRECATION", "ktlint:standard:function-naming")
            Text(stringResource(R.string.settings_location_done))
        }

    /**
     * Shows the same cancel text as the next member, and either one can be edited without
     * affecting the other.
     */
    internal val `lambda$294721553`: @Composable RowScope.() -> Unit =
        @Composable
        {
            @Suppress("DEPRECATION")
            Text(
                text = stringResource(R.string.settings_location_cancel),
            )
        }

    internal val `lambda$_407815215`: @Composable RowScope.() -> Unit =
        @Composable
        {
            @Suppress("DEPRECATION", "ktlint:standard:function-naming")
            Text(
                text = stringResource(R.string.settings_location_cancel),
            )
        }

    /**
     * The 20 dp size and primary tint are fixed here, and the content description comes from
     * resources so screen readers announce the edit action in the current language.
     */
    internal val `lambda$874351348`: @Composable () -> Unit =
        @Composable
        {
            @Suppress("DEPRECATION")
            Icon(
                imageVector = Icons.Default.Edit,
                contentDescription = stringResource(R.string.settings_location_edit_allowed_cd),
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
        }

    internal val `lambda$1936253354`: @Composable () -> Unit =
        @Composable
        {
            // Text with no explicit style takes LocalTextStyle, so its look comes from whatever
            // slot places this lambda.
            @Suppress("DEPRECATION", "ktlint:standard:function-naming")
            Text(
                text = stringResource(R.string.settings_location_select_group_host_title),
            )
        }
}
