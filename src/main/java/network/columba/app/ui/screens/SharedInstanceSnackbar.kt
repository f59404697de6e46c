package network.columba.app.ui.screens

import android.content.Context

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import network.columba.app.R
import network.columba.app.viewmodel.SettingsState
import network.columba.app.viewmodel.SettingsViewModel
import network.columba.app.viewmodel.switchToSharedInstance

/**
 * Displays the "shared instance available" snackbar with a "Switch" action.
 *
 * Shows only when:
 * - A shared instance is detected ([SettingsState.sharedInstanceAvailable])
 * - The user does not prefer their own instance ([SettingsState.preferOwnInstance])
 *
 * @param snackbarHostState The snackbar state to show messages on
 * @param context Android context for string resources
 * @param viewModel ViewModel to call [switchToSharedInstance] or [dismissSharedInstanceAvailable]
 * @param state Current [SettingsState] for availability and preference checks
 */
internal suspend fun showSharedInstanceSnackbar(
    snackbarHostState: SnackbarHostState,
    context: Context,
    viewModel: SettingsViewModel,
    state: State<SettingsState>,
) {
    // Both checks read the current state at call time, so a later change in availability or
    // preference does not hide a snackbar already showing.
    if (!state.value.sharedInstanceAvailable) return
    if (state.value.preferOwnInstance) return

    val message = context.getString(R.string.settings_shared_instance_available)
    val actionLabel = context.getString(R.string.settings_switch)
    // With Indefinite duration this suspends until the user taps Switch or dismisses the snackbar;
    // if the coroutine is cancelled first, neither view model call runs.
    val result =
        snackbarHostState.showSnackbar(
            message = message,
            actionLabel = actionLabel,
            duration = SnackbarDuration.Indefinite,
        )
    when (result) {
        // The switch clears the availability that keys this effect, so it runs in the view model's scope.
        SnackbarResult.ActionPerformed -> viewModel.viewModelScope.launch { viewModel.switchToSharedInstance() }
        SnackbarResult.Dismissed -> viewModel.dismissSharedInstanceAvailable()
    }
}
