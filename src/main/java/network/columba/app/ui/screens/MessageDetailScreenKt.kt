/*
 * Keeps two fixed composable blocks for the message detail screen, a bold titleLarge heading and a
 * back arrow icon, each held in a val so the same instance is reused.
 */
package network.columba.app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import network.columba.app.R

object `ComposableSingletons$MessageDetailScreenKt` {
    internal val `lambda$_1627894318`: @Composable () -> Unit = {
        Text(
            stringResource(R.string.message_detail_title),
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.Bold,
        )
    }

    /**
     * The auto-mirrored arrow flips in right-to-left layouts, and its description comes from the
     * shared back string.
     */
    internal val `lambda$735641906`: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.back),
        )
    }
}
