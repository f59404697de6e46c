/*
 * Renders a settings card that lets the user check for an update and install one, driven by the
 * view model's state flow. While the state is Checking, the check button is disabled and shows a
 * spinner. Only when the state is a Result is it passed to UpdateResult, which turns each outcome
 * into a message. For an update that is ready, UpdateResult also shows an install button. That
 * button calls the view model's install with a callback, which launches the system installer and
 * returns whether the activity started.
 */
package network.columba.app.ui.screens.settings.cards

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import network.columba.app.R
import network.columba.app.update.ApkInstallIntent
import network.columba.app.update.UpdateOutcome
import network.columba.app.update.VerifiedUpdate
import network.columba.app.viewmodel.AppUpdateUiState
import network.columba.app.viewmodel.AppUpdateViewModel

/**
 * Lets the user check for APK updates and install a verified update.
 */
@Composable
fun AppUpdateCard(
    modifier: Modifier = Modifier,
    viewModel: AppUpdateViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // collectAsState recomposes the card each time the view model emits a new state, so the button
    // and result area always reflect the latest value.
    val state by viewModel.state.collectAsState()

    Card(modifier = modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(
                text = stringResource(R.string.apk_update_title),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
            )

            // While a check is running the button is disabled, so repeated taps cannot ask the
            // view model for another check from this card.
            val checking = state is AppUpdateUiState.Checking
            OutlinedButton(
                onClick = viewModel::check,
                enabled = !checking,
                modifier = Modifier.fillMaxWidth(),
            ) {
                if (checking) {
                    CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
                    Spacer(modifier = Modifier.width(8.dp))
                }
                Text(stringResource(R.string.apk_update_check))
            }

            // The safe cast yields null for any state that is not a Result, such as Checking, so
            // the result area disappears during a check.
            val result = state as? AppUpdateUiState.Result
            if (result != null) {
                // The install lambda captures the composition's context, so the installer is
                // started from the context this card is shown in.
                UpdateResult(
                    result = result,
                    onInstall = {
                        viewModel.install { update -> launchInstaller(context, update) }
                    },
                )
            }
        }
    }
}

@Composable
private fun UpdateResult(result: AppUpdateUiState.Result, onInstall: () -> Unit) {
    when (val outcome = result.outcome) {
        is UpdateOutcome.UpToDate ->
            ResultText(stringResource(R.string.apk_update_up_to_date))
        // NotConfigured is matched by equality rather than by type, while the other outcomes carry
        // data such as a reason or an update.
        UpdateOutcome.NotConfigured ->
            ResultText(stringResource(R.string.apk_update_not_configured))
        is UpdateOutcome.Rejected ->
            ResultText(stringResource(outcome.reason.messageRes), isError = true)
        is UpdateOutcome.Failed ->
            ResultText(
                stringResource(R.string.apk_update_failed, stringResource(outcome.reason.messageRes)),
                isError = true,
            )
        is UpdateOutcome.ReadyToInstall -> {
            ResultText(
                stringResource(R.string.apk_update_ready, outcome.update.versionName),
            )
            // The install-failed error is shown above the install button, and the button stays
            // visible so the user can try again.
            if (result.installFailed) {
                ResultText(stringResource(R.string.apk_update_install_failed), isError = true)
            }
            Button(
                onClick = onInstall,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(R.string.apk_update_install))
            }
        }
    }
}

@Composable
private fun ResultText(text: String, isError: Boolean = false) {
    Text(
        text = text,
        style = MaterialTheme.typography.bodyMedium,
        color = if (isError) {
            // Error colour marks rejected, failed and install-failed messages; all other messages
            // use the muted surface-variant colour.
            MaterialTheme.colorScheme.error
        } else {
            MaterialTheme.colorScheme.onSurfaceVariant
        },
    )
}

/** Returns true when the system installer activity was started. */
private fun launchInstaller(context: Context, update: VerifiedUpdate): Boolean = try {
    // Any exception from building the intent or starting the activity, for example when no app can
    // handle it, is caught and reported as false.
    context.startActivity(ApkInstallIntent.create(context, update))
    true
} catch (_: Exception) {
    // The installer could not be started.
    false
}
