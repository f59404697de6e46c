/*
 * Holds ready-made composable icon lambdas for the voice message panel. Each one draws a single
 * filled Material icon whose content description is read from string resources when it composes,
 * so screen readers get text in the current locale.
 */
package network.columba.app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import network.columba.app.R

// Shared icon contents for the voice message panel buttons.
internal object ComposableSingletonsVoiceMessageComponents {
    /**
     * As a property of an object, this lambda is created once, and the same instance is returned
     * on every access. It and the other four closeCancel properties draw the Close icon with the
     * same cancel description.
     */
    val closeCancelA: @Composable () -> Unit =
        {
            Icon(
                Icons.Filled.Close,
                stringResource(R.string.attachment_voice_panel_cancel),
            )
        }

    val closeCancelB: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Close,
            stringResource(R.string.attachment_voice_panel_cancel),
        )
    }

    val closeCancelC: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Close,
            stringResource(R.string.attachment_voice_panel_cancel),
        )
    }

    /**
     * Pairs the Delete icon with the cancel description, whereas deleteRemove pairs the same icon
     * with the remove description.
     */
    val deleteCancel: @Composable () -> Unit =
        {
            Icon(
                Icons.Filled.Delete,
                stringResource(R.string.attachment_voice_panel_cancel),
            )
        }

    val stopAttachment: @Composable () -> Unit =
        {
            Icon(
                Icons.Filled.Stop,
                stringResource(R.string.attachment_voice_panel_stop),
            )
        }

    val closeCancelD: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Close,
            stringResource(R.string.attachment_voice_panel_cancel),
        )
    }

    /**
     * Among these properties, only this one uses the start description, and only stopAttachment
     * uses the stop description.
     */
    val micStart: @Composable () -> Unit =
        {
            Icon(
                Icons.Filled.Mic,
                stringResource(R.string.attachment_voice_panel_start),
            )
        }

    val closeCancelE: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Close,
            stringResource(R.string.attachment_voice_panel_cancel),
        )
    }

    val deleteRemove: @Composable () -> Unit =
        {
            Icon(
                Icons.Filled.Delete,
                stringResource(R.string.attachment_voice_panel_remove),
            )
        }
}
