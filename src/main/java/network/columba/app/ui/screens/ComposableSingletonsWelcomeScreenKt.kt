package network.columba.app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import network.columba.app.R

/** Shared labels and button contents used by the welcome screen. */
object `ComposableSingletons$WelcomeScreenKt` {
    /**
     * Display-name label. It is a plain composable with no RowScope receiver, so it fits slots
     * that take no row content, unlike the button labels below.
     */
    internal val `lambda$_1264398761`: @Composable () -> Unit = {
        Text(stringResource(R.string.welcome_display_name))
    }

    /**
     * Anonymous-peer text, also receiver-free. It keeps the default text colour, unlike the
     * coloured button labels.
     */
    internal val `lambda$1622357784`: @Composable () -> Unit = {
        Text(stringResource(R.string.welcome_anonymous_peer))
    }

    // Skip button label, drawn in the muted surface colour.
    internal val `lambda$644445116`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.welcome_skip),
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    // Restore-backup button label, drawn in the primary colour.
    internal val `lambda$1397884645`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.welcome_restore_backup),
            color = MaterialTheme.colorScheme.primary
        )
    }
}
