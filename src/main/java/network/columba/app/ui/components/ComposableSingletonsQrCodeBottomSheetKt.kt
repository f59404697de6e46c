/*
 * Holds six composable lambdas that draw the text and icons for two options, one to scan a QR code
 * and one to show a QR code. Each Text lambda looks up its string resource when it is composed, so
 * the wording follows the current locale and configuration. As vals of an object, each lambda is
 * created once and the same instance is handed to every caller.
 */
package network.columba.app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCode
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import network.columba.app.R

object `ComposableSingletons$QrCodeBottomSheetKt` {
    // Scan option: title, supporting text and icon
    internal val `lambda$-2017742126`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.qr_sheet_scan_title))
    }

    internal val `lambda$1155682581`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.qr_sheet_scan_supporting))
    }

    /**
     * The null contentDescription makes accessibility services treat this icon as decorative,
     * leaving the option's title text to describe it.
     */
    internal val `lambda$-649820714`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.QrCodeScanner,
            contentDescription = null
        )
    }

    // Show option: title, supporting text and icon
    internal val `lambda$556880969`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.qr_sheet_show_title))
    }

    internal val `lambda$791244236`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.qr_sheet_show_supporting))
    }

    /**
     * This icon is also decorative, and it draws the plain QR glyph rather than the scanner glyph
     * used by the scan option.
     */
    internal val `lambda$869365325`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.QrCode,
            contentDescription = null
        )
    }
}
