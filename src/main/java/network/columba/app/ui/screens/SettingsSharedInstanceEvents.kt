package network.columba.app.ui.screens

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.PersistableBundle
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import network.columba.app.R
import network.columba.app.viewmodel.SettingsViewModel
import network.columba.app.viewmodel.SharedInstanceAccessEvent

/**
 * Drains host-access events from [SettingsViewModel][viewModel]. On
 * [SharedInstanceAccessEvent.Copy] the configuration is copied to the clipboard;
 * on [SharedInstanceAccessEvent.Unavailable] a snackbar reports that no host
 * configuration is available.
 */
internal suspend fun collectSharedInstanceAccessEvents(
    viewModel: SettingsViewModel,
    context: Context,
    snackbarHostState: SnackbarHostState,
) {
    // Events are handled one at a time, and this call suspends for as long as the flow keeps
    // emitting.
    viewModel.sharedInstanceAccessEvents.collect { event ->
        when (event) {
            is SharedInstanceAccessEvent.Copy -> {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(context.getString(R.string.settings_shared_instance_clip_label), event.configuration)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Mark the clip sensitive so on Android 13+ the system hides the
                    // configuration in the clipboard preview overlay. Pasting still works normally.
                    clip.description.extras =
                        PersistableBundle().apply {
                            putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, true)
                        }
                }
                // Published only after the extras are set, so the clip carries the sensitive flag
                // from the start.
                clipboard.setPrimaryClip(clip)
                // The snackbar call suspends until it is dismissed, so the next event waits until
                // then.
                snackbarHostState.showSnackbar(
                    message = context.getString(R.string.settings_access_config_copied),
                    duration = SnackbarDuration.Short,
                )
            }
            // Only the snackbar is shown, and the clipboard is left unchanged.
            SharedInstanceAccessEvent.Unavailable -> {
                snackbarHostState.showSnackbar(
                    message = context.getString(R.string.settings_host_config_unavailable),
                    duration = SnackbarDuration.Short,
                )
            }
        }
    }
}
