/*
 * Holds composable lambdas as vals, so each is built once when the object initializes and is then
 * handed out by reference as slot content: titles, icons and button bodies. They come in two
 * shapes. Plain () -> Unit lambdas suit untyped slots, while RowScope.() -> Unit lambdas fit slots
 * that run inside a Row receiver, such as Material3 Button content, so their children line up
 * horizontally. None takes parameters or reads outside state. All text is looked up through
 * stringResource during composition, so it follows the current locale and configuration. Callers
 * pick a lambda by name, and no call order is required.
 */
package network.columba.app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Bluetooth
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material.icons.filled.Send
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import network.columba.app.R

// Shared, capture-free composable lambdas used by the identity screen.
internal object `ComposableSingletons$IdentityScreenKt` {
    /**
     * Plain slot holding a single text label, suited to a title or header position.
     */
    internal val `lambda$-1711726604`: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.identity_network_status),
        )
    }

    /**
     * Icon-only content, so the contentDescription is the only label accessibility services can
     * announce for it.
     */
    internal val `lambda$-1941651308`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = stringResource(id = R.string.back),
        )
    }

    /**
     * The tint is read from MaterialTheme at composition time, so the icon recolors when the theme
     * switches between light and dark; 20.dp fixes its size whatever the slot's default would be.
     */
    internal val `lambda$2063305113`: @Composable () -> Unit = {
        Icon(
            contentDescription = stringResource(id = R.string.identity_manage_interfaces),
            imageVector = Icons.Default.Settings,
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }

    /**
     * Uses the RowScope receiver only to match the slot type; a single Text needs no row layout.
     */
    internal val `lambda$-624569959`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.identity_ok),
        )
    }

    /**
     * The icon has a null contentDescription because the Text beside it already labels the row;
     * the 8.dp spacer separates icon and label.
     */
    internal val `lambda$547588060`: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Send,
            contentDescription = null,
        )
        Spacer(modifier = Modifier.width(width = 8.dp))
        Text(
            text = stringResource(id = R.string.identity_send_test_announce),
        )
    }

    /**
     * Same body as the next val, but each is a separate instance, so editing one leaves the other
     * unchanged.
     */
    internal val `lambda$909222954`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.identity_dismiss),
        )
    }

    internal val `lambda$2068602867`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.identity_dismiss),
        )
    }

    /**
     * Follows the icon, spacer, label pattern with an 18.dp icon, a size used by several lambdas
     * below.
     */
    internal val `lambda$469778744`: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Settings,
            modifier = Modifier.size(18.dp),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.width(width = 8.dp))
        Text(
            text = stringResource(id = R.string.identity_bluetooth_settings),
        )
    }

    /**
     * Text comes first and the arrow trails it, with no spacer, so the 16.dp arrow sits directly
     * against the label.
     */
    internal val `lambda$1283555441`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.identity_view_details_caps),
        )
        Icon(
            imageVector = Icons.Default.ArrowForward,
            modifier = Modifier.size(16.dp),
            contentDescription = null,
        )
    }

    /**
     * Decorative 18.dp Bluetooth icon; the following text carries the meaning for accessibility.
     */
    internal val `lambda$421980216`: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Bluetooth,
            modifier = Modifier.size(18.dp),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.width(width = 8.dp))
        Text(
            text = stringResource(id = R.string.identity_turn_on),
        )
    }

    internal val `lambda$437415711`: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.identity_qr_title),
        )
    }

    /**
     * Icon-only close control, so it carries its own description, unlike the icons paired with
     * text.
     */
    internal val `lambda$620929663`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = stringResource(id = R.string.identity_qr_close),
        )
    }

    /**
     * The layout matches the scan lambda below, keeping the two actions visually consistent when
     * shown side by side.
     */
    internal val `lambda$572987876`: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Share,
            modifier = Modifier.size(18.dp),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.width(width = 8.dp))
        Text(
            text = stringResource(id = R.string.identity_share),
        )
    }

    internal val `lambda$-223311070`: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.QrCodeScanner,
            modifier = Modifier.size(18.dp),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.width(width = 8.dp))
        Text(
            text = stringResource(id = R.string.identity_scan),
        )
    }

    /**
     * Identical to the next val; both are icon-only, so each keeps a description of its own.
     */
    internal val `lambda$226453431`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ContentCopy,
            modifier = Modifier.size(20.dp),
            contentDescription = stringResource(id = R.string.identity_copy),
        )
    }

    internal val `lambda$-1166479978`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ContentCopy,
            modifier = Modifier.size(20.dp),
            contentDescription = stringResource(id = R.string.identity_copy),
        )
    }

    /**
     * Uses a 4.dp spacer, half the 8.dp gap used earlier, giving a tighter icon-to-label layout.
     */
    internal val `lambda$178173746`: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = null,
        )
        Spacer(modifier = Modifier.width(width = 4.dp))
        Text(
            text = stringResource(id = R.string.identity_shutdown),
        )
    }

    /**
     * Pairs the Send icon with the restart label, using the same 4.dp spacing as the shutdown
     * lambda above.
     */
    internal val `lambda$919846192`: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Send,
            contentDescription = null,
        )
        Spacer(modifier = Modifier.width(width = 4.dp))
        Text(
            text = stringResource(id = R.string.identity_restart),
        )
    }

    /**
     * Text-only shutdown label, with no icon, unlike the shutdown lambda above.
     */
    internal val `lambda$-1284637645`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.identity_shutdown),
        )
    }

    internal val `lambda$2087162225`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.cancel),
        )
    }

    /**
     * Title text for a plain slot; the next val supplies the matching body text.
     */
    internal val `lambda$-1514083828`: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.identity_shutdown_service_title),
        )
    }

    /**
     * Body text resolved from its own resource, so its wording can change apart from the title.
     */
    internal val `lambda$171816107`: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.identity_shutdown_service_body),
        )
    }
}
