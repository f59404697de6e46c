/*
 * Holds the announce filter settings screen's fixed UI pieces as prebuilt composable lambdas: the
 * title, the back arrow, a hosting-paused notice, and texts for the add, apply, cancel and hop
 * dialogs. Each field is built once when the object is first used, so callers can pass the same
 * instance on each recomposition instead of creating a new lambda. The parameterless slots are
 * wrapped with composableLambdaInstance under a fixed integer key. The ColumnScope and RowScope
 * slots are plain extension lambdas. No field holds mutable state; they read only string resources
 * and the current MaterialTheme.
 */
package network.columba.app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import network.columba.app.R

/**
 * The results of composableLambdaInstance are cast back to composable function types, and that
 * cast cannot be checked at run time, hence the UNCHECKED_CAST suppression.
 */
@Suppress("unused", "UNCHECKED_CAST")
public object ComposableSingletonsAnnounceFilterScreenKt {
    /**
     * The integer passed to composableLambdaInstance is the key that identifies this lambda's
     * group, and false marks it untracked, which fits a body that captures no changing values.
     */
    internal val `lambda$1742111188`:
        @Composable
        () -> Unit =
        composableLambdaInstance(
            1742111188,
            false,
            @Composable {
                Text(
                    text =
                        stringResource(
                            R.string.settings_announce_filter_title,
                        ),
                )
            },
        ) as @Composable () -> Unit

    /**
     * The back-arrow icon takes its content description from R.string.navigate_up, so
     * accessibility services announce it instead of skipping it.
     */
    internal val `lambda$_1929515724`: @Composable () -> Unit =
        composableLambdaInstance(
            -1929515724,
            false,
            @Composable {
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = stringResource(R.string.navigate_up),
                )
            },
        ) as @Composable () -> Unit

    /**
     * The text is drawn in onErrorContainer colour with 12 dp padding on every side, so it only
     * contrasts when the surrounding column sits on an errorContainer background.
     */
    internal val `lambda$_209707584`: @Composable ColumnScope.() -> Unit =
        @Composable fun ColumnScope.() {
                Text(
                    text =
                        stringResource(
                            R.string.settings_announce_filter_hosting_paused,
                        ),
                    modifier = Modifier.padding(12.dp),
                    color = MaterialTheme.colorScheme.onErrorContainer,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }

    /**
     * Row content for an add button: an 18 dp icon, a 4 dp gap, then the label, all laid out left
     * to right by the row.
     */
    internal val `lambda$1380406480`: @Composable RowScope.() -> Unit =
        @Composable fun RowScope.() {
                // The content description is null because the label beside the icon already names
                // the action, so the icon is treated as decoration.
                Icon(
                    imageVector = Icons.Default.Add,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    text =
                        stringResource(
                            R.string.settings_announce_filter_custom_add,
                        ),
                )
            }

    /**
     * Supplies the title text for the hop-count dialog.
     */
    internal val `lambda$_134746080`: @Composable () -> Unit =
        composableLambdaInstance(
            -134746080,
            false,
            @Composable {
                Text(
                    text =
                        stringResource(
                            R.string.settings_announce_filter_hops_dialog_title,
                        ),
                )
            },
        ) as @Composable () -> Unit

    /**
     * Supplies a text slot showing R.string.settings_announce_filter_hops.
     */
    internal val `lambda$1387391919`:
        @Composable
        () -> Unit =
        composableLambdaInstance(
            1387391919,
            false,
            @Composable {
                Text(
                    text =
                        stringResource(
                            R.string.settings_announce_filter_hops,
                        ),
                )
            },
        ) as @Composable () -> Unit

    /**
     * The RowScope receiver lets this apply label be passed straight in as a button's content
     * block.
     */
    internal val `lambda$1396726727`: @Composable RowScope.() -> Unit =
        @Composable fun RowScope.() {
                Text(
                    text =
                        stringResource(
                            R.string.settings_announce_filter_action_apply,
                        ),
                )
            }

    /**
     * Cancel label as row content; a second cancel slot further down shows the same string but is
     * a separate instance.
     */
    internal val `lambda$2071886853`: @Composable RowScope.() -> Unit =
        @Composable fun RowScope.() {
                Text(
                    text = stringResource(R.string.cancel),
                )
            }

    /**
     * Shows the same custom-add string as the add button row above, but as a parameterless slot
     * rather than row content.
     */
    internal val `lambda$_1607182737`:
        @Composable
        () -> Unit =
        composableLambdaInstance(
            -1607182737,
            false,
            @Composable {
                Text(
                    text =
                        stringResource(
                            R.string.settings_announce_filter_custom_add,
                        ),
                )
            },
        ) as @Composable () -> Unit

    /**
     * Supplies a text slot showing R.string.settings_announce_filter_add_label.
     */
    internal val `lambda$_1706320576`:
        @Composable
        () -> Unit =
        composableLambdaInstance(
            -1706320576,
            false,
            @Composable {
                Text(
                    text =
                        stringResource(
                            R.string.settings_announce_filter_add_label,
                        ),
                )
            },
        ) as @Composable () -> Unit

    /**
     * Confirm label for the add action, written as row content like the other button labels.
     */
    internal val `lambda$_757537752`: @Composable RowScope.() -> Unit =
        @Composable fun RowScope.() {
                Text(
                    text =
                        stringResource(
                            R.string.settings_announce_filter_action_add,
                        ),
                )
            }

    /**
     * Second cancel label, separate from the earlier one, so each place that uses it keeps its own
     * instance.
     */
    internal val `lambda$_1192043350`: @Composable RowScope.() -> Unit =
        @Composable fun RowScope.() {
                Text(
                    text = stringResource(R.string.cancel),
                )
            }
}
