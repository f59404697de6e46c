/*
 * Holds five Text lambdas whose strings come from string resources, each stored once in an object
 * field so every read returns the same instance.
 */
package network.columba.app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import network.columba.app.R

internal object `ComposableSingletons$ThreadRenameDialogKt` {
    /**
     * The RowScope receiver lets this lambda fill a slot that expects Row content; stringResource
     * resolves the text at composition, following the current locale.
     */
    internal val `lambda$_258237705`: @Composable RowScope.() -> Unit =
        @Composable {
            Text(text = stringResource(R.string.thread_rename_save))
        }

    internal val `lambda$_522885195`: @Composable RowScope.() -> Unit =
        @Composable {
            Text(text = stringResource(R.string.thread_action_cancel))
        }

    /**
     * Takes no receiver, so this lambda and the next fit a plain composable slot.
     */
    internal val `lambda$1985096464`: @Composable () -> Unit =
        @Composable {
            Text(text = stringResource(R.string.thread_rename_title))
        }

    internal val `lambda$_456130337`: @Composable () -> Unit =
        @Composable {
            Text(text = stringResource(R.string.thread_rename_hint))
        }

    internal val `lambda$2089376609`: @Composable RowScope.() -> Unit =
        @Composable {
            Text(text = stringResource(R.string.thread_rename_reset))
        }
}
