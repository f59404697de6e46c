/*
 * Holds ready-made composable content for the QR scanner screen: a hint, an icon and headline for
 * a contact that is already added, a back arrow, the title, and three button labels. Each entry is
 * a stateless lambda built once with the object, so callers reuse the same instance on every
 * recomposition. Text is read through stringResource during composition, so it follows the current
 * resource configuration.
 */
package network.columba.app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import network.columba.app.R

/**
 * Shared composable lambdas used by the QR scanner screen.
 */
internal object `ComposableSingletons$QrScannerScreenKt` {
    /**
     * The ColumnScope receiver means this lambda fits only column-scoped content slots; the text
     * is centred with 16dp padding on every side.
     */
    internal val `lambda$_420606643`: @Composable ColumnScope.() -> Unit = { Text(stringResource(R.string.qr_scanner_hint), style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center, modifier = Modifier.padding(16.dp)) }
    /**
     * The content description lets accessibility services announce the icon, and the tint comes
     * from the theme's primary colour.
     */
    internal val `lambda$_877329648`: @Composable () -> Unit = { Icon(imageVector = Icons.Default.CheckCircle, contentDescription = stringResource(R.string.qr_scanner_contact_exists_cd), tint = MaterialTheme.colorScheme.primary) }
    internal val `lambda$1261510225`: @Composable () -> Unit = { Text(text = stringResource(R.string.qr_scanner_contact_already_added), style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center) }
    internal val `lambda$1448264302`: @Composable () -> Unit = { Icon(Icons.Default.ArrowBack, contentDescription = stringResource(R.string.back)) }
    internal val `lambda$_915271922`: @Composable () -> Unit = { Text(stringResource(R.string.qr_scanner_title)) }
    /**
     * These RowScope lambdas match row-scoped content slots such as button bodies.
     */
    internal val `lambda$_1381709789`: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.qr_scanner_grant_permission)) }
    internal val `lambda$_1704286502`: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.qr_scanner_open_settings)) }
    internal val `lambda$_2060954870`: @Composable RowScope.() -> Unit = { Text("OK") }
}
