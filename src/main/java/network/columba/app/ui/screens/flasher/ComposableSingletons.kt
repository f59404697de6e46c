/*
 * Holds fixed Compose content for the flasher screens: close and back icons with spoken labels,
 * plus button captions and dialog titles and body text. Each lambda reads its string from Android
 * resources when composed, so the text follows the device locale.
 */
package network.columba.app.ui.screens.flasher

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import network.columba.app.R

/**
 * Because this is an object, each lambda is built once and shared, so callers pass the same
 * instance on every recomposition.
 */
internal object ComposableSingletons {
    val lambda_1: @Composable () -> Unit = { Icon(imageVector = Icons.Default.Close, contentDescription = stringResource(id = R.string.flasher_cd_close)) }
    val lambda_2: @Composable () -> Unit = { Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(id = R.string.flasher_cd_back)) }
    /**
     * The RowScope receiver lets this caption fill row-based slots such as a Material 3 button's
     * content.
     */
    val lambda_3: @Composable RowScope.() -> Unit = { Text(text = stringResource(id = R.string.flasher_ok)) }
    val lambda_4: @Composable () -> Unit = { Text(text = stringResource(id = R.string.flasher_dialog_error_title)) }
    val lambda_5: @Composable RowScope.() -> Unit = { Text(text = stringResource(id = R.string.flasher_btn_exit)) }
    val lambda_6: @Composable RowScope.() -> Unit = { Text(text = stringResource(id = R.string.flasher_btn_cancel)) }
    val lambda_7: @Composable () -> Unit = { Text(text = stringResource(id = R.string.flasher_dialog_exit_title)) }
    val lambda_8: @Composable () -> Unit = { Text(text = stringResource(id = R.string.flasher_dialog_exit_text)) }
}
