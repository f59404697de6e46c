/*
 * Holds five fixed Compose content lambdas: a dialog message, two labels for the apply-restart
 * action, a cancel label and an icon-plus-text add-interface row. Each is created once as a
 * property rather than inside a composable.
 */
package network.columba.app.ui.screens.settings.cards

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Static content for [NetworkInterfacesSection]'s add-interface button and
 * apply-restart dialog, hoisted out of the enclosing composable so it is not
 * allocated on every recomposition.
 */
object NetworkInterfacesSectionComposableSingletons {
    /**
     * The receiver-less `() -> Unit` type fits slots that take plain content, unlike the RowScope
     * lambdas below.
     */
    internal val `lambda$_1414843692`: @Composable () -> Unit =
        @Composable {
            Text(
                text = stringResource(network.columba.app.R.string.iface_mgmt_apply_restart_message),
            )
        }

    /**
     * Shows the same string as the RowScope lambda further down, but each slot type needs its own
     * instance.
     */
    internal val `lambda$_1860381003`: @Composable () -> Unit =
        @Composable {
            Text(
                text = stringResource(network.columba.app.R.string.iface_mgmt_apply_restart),
            )
        }

    /**
     * The RowScope receiver matches Material3 button content, though this body never uses it.
     */
    internal val `lambda$1958799002`: @Composable RowScope.() -> Unit =
        @Composable {
            Text(stringResource(network.columba.app.R.string.cancel))
        }

    internal val `lambda$1067724380`: @Composable RowScope.() -> Unit =
        @Composable {
            Text(
                text = stringResource(network.columba.app.R.string.iface_mgmt_apply_restart),
            )
        }

    internal val `lambda$1166851628`: @Composable RowScope.() -> Unit =
        @Composable {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // read only the label beside it.
            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
            )
            // This keeps an 8.dp gap between the 18.dp icon and the text.
            Spacer(modifier = Modifier.width(8.dp))
            Text(text = stringResource(network.columba.app.R.string.iface_mgmt_add_interface))
        }
}
