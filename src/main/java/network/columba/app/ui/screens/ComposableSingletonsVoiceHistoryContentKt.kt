package network.columba.app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import network.columba.app.R

/** Shared button contents used by the call history screen. */
object `ComposableSingletons$VoiceHistoryContentKt` {
    // Label of the retry button shown in the first error state.
    internal val `lambda$116196120`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.call_history_retry))
    }

    // Label of the retry button shown in the second error state.
    internal val `lambda$_1514924108`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.call_history_retry))
    }
}
