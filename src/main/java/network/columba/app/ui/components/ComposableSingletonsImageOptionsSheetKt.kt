/*
 * Six fixed composable lambdas: four show localized text and two show primary-tinted icons.
 * Because they are properties of an object, each is built once and every caller gets the same
 * instance.
 */
package network.columba.app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Save
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import network.columba.app.R

// Shared headline, supporting text and leading icon contents of the image options sheet's save and share rows.
internal object `ComposableSingletons$ImageOptionsSheetKt` {
    /**
     * stringResource runs when the lambda is composed, not when the object is created, so the text
     * follows the current configuration's locale.
     */
    val `lambda$-1163267738`: @Composable () -> Unit =
        {
            Text(
                text = stringResource(R.string.image_opts_save_to_device),
            )
        }
    val `lambda$2010156969`: @Composable () -> Unit =
        {
            Text(
                text = stringResource(R.string.image_opts_save_description),
            )
        }
    /**
     * A null contentDescription makes accessibility services skip the icon. The tint is read from
     * MaterialTheme during composition, so it matches the caller's theme.
     */
    val `lambda$204653674`: @Composable () -> Unit =
        {
            Icon(
                imageVector = Icons.Default.Save,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary,
            )
        }
    val `lambda$1411355357`: @Composable () -> Unit =
        {
            Text(
                text = stringResource(R.string.image_opts_share),
            )
        }
    val `lambda$1645718624`: @Composable () -> Unit =
        {
            Text(
                text = stringResource(R.string.image_opts_share_description),
            )
        }
    /**
     * Treated the same as the save icon: it has no content description and takes the theme's
     * primary tint.
     */
    val `lambda$1723839713`: @Composable () -> Unit =
        {
            Icon(
                imageVector = Icons.Default.Share,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary,
            )
        }
}
