package network.columba.app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import network.columba.app.util.DestinationHashValidator
import network.columba.app.util.messageResource

/**
 * Returns the localized error message for a destination hash validation
 * failure, formatted with [args].
 */
@Composable
fun localizedHashErrorText(
    reason: DestinationHashValidator.HashErrorReason,
    args: List<Any>,
): String {
    val resId = messageResource(reason)
    // Each list element fills one format placeholder, in order; an empty list passes no arguments.
    return stringResource(resId, *args.toTypedArray())
}
