/*
 * Draws each onboarding page as a stateless composable. Values come in as parameters, and every
 * edit, toggle or navigation tap goes back out through a callback, so the caller owns the state
 * and decides which page is shown. Every page is built inside OnboardingPageFrame, which stacks a
 * title, a content area and the buttons. The four middle pages fill the buttons slot with
 * BackContinueRow, while the first and last pages supply their own buttons.
 */
package network.columba.app.ui.screens.onboarding.pages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import network.columba.app.R
import network.columba.app.data.model.NotificationPrivacyLevel
import network.columba.app.ui.screens.settings.cards.NotificationPrivacyLevelChoice
import network.columba.app.ui.screens.settings.cards.requestExemption

/** Common page frame: a title, the page's content, then back / continue buttons. */
@Composable
private fun OnboardingPageFrame(
    title: String,
    buttons: @Composable () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The 24dp padding surrounds the whole page, and 16dp separates the title, the content area
    // and the buttons.
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(title, style = MaterialTheme.typography.headlineSmall)
        // weight(1f) gives the content area all the height the title and buttons leave, which
        // keeps the buttons at the bottom of the screen however short the content is.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(12.dp), content = content)
        buttons()
    }
}

/**
 * Puts the outlined back button at the start and the filled continue button at the end, with the
 * free width between them. The caller passes both labels as row content.
 */
@Composable
private fun BackContinueRow(
    onBack: () -> Unit,
    onContinue: () -> Unit,
    back: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit,
    next: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit,
) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        OutlinedButton(onClick = onBack, content = back)
        Button(onClick = onContinue, content = next)
    }
}

/** First page: what the app is, with "get started" and "restore". */
@Composable
fun WelcomePage(
    onGetStarted: () -> Unit,
    onRestore: () -> Unit,
) {
    OnboardingPageFrame(
        title = stringResource(R.string.onboarding_welcome_title),
        buttons = {
            Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                // Get started spans the full width. Restore sits below it as a lighter text
                // button, centered.
                Button(onClick = onGetStarted, modifier = Modifier.fillMaxWidth(), content = ComposableSingletonsWelcomePage.`lambda$-591070475`)
                TextButton(onClick = onRestore, content = ComposableSingletonsWelcomePage.`lambda$1722681666`)
            }
        },
    ) {
        Text(stringResource(R.string.onboarding_welcome_body))
    }
}

/** The display name others see in announces. */
@Composable
fun IdentityPage(
    displayName: String,
    onDisplayNameChange: (String) -> Unit,
    onBack: () -> Unit,
    onContinue: () -> Unit,
) {
    OnboardingPageFrame(
        title = stringResource(R.string.onboarding_identity_title),
        buttons = { BackContinueRow(onBack, onContinue, ComposableSingletonsIdentityPage.`lambda$-1123589615`, ComposableSingletonsIdentityPage.`lambda$927583795`) },
    ) {
        // The field is controlled: it always shows displayName, and typed text appears only once
        // the caller passes the new value back from onDisplayNameChange. singleLine keeps the name
        // to one line.
        OutlinedTextField(
            value = displayName,
            onValueChange = onDisplayNameChange,
            label = ComposableSingletonsIdentityPage.`lambda$746495405`,
            placeholder = ComposableSingletonsIdentityPage.`lambda$2012566190`,
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/** How the app reaches the network; a local interface is set up when onboarding completes. */
@Composable
fun ConnectivityPage(
    onBack: () -> Unit,
    onContinue: () -> Unit,
) {
    // This page has no inputs; it only explains and offers back and continue.
    OnboardingPageFrame(
        title = stringResource(R.string.onboarding_connectivity_title),
        buttons = { BackContinueRow(onBack, onContinue, ComposableSingletonsConnectivityPage.`lambda$1790839240`, ComposableSingletonsConnectivityPage.`lambda$-1774590234`) },
    ) {
        Text(stringResource(R.string.onboarding_connectivity_body))
    }
}

/** Notifications for new messages, what they show, and whether battery optimization may hold delivery back. */
@Composable
fun PermissionsPage(
    notificationsEnabled: Boolean,
    onNotificationsEnabledChange: (Boolean) -> Unit,
    privacyLevel: NotificationPrivacyLevel,
    onPrivacyLevelChange: (NotificationPrivacyLevel) -> Unit,
    batteryOptimizationExempt: Boolean,
    onBack: () -> Unit,
    onContinue: () -> Unit,
) {
    // The context is read here, during composition, because the exemption request runs inside a
    // click lambda where LocalContext cannot be read.
    val context = LocalContext.current
    OnboardingPageFrame(
        title = stringResource(R.string.onboarding_permissions_title),
        buttons = { BackContinueRow(onBack, onContinue, ComposableSingletonsPermissionsPage.`lambda$-1188056239`, ComposableSingletonsPermissionsPage.`lambda$-137924493`) },
    ) {
        Text(stringResource(R.string.onboarding_permissions_body))
        // Before notifications are on, a button asks for them by calling the callback with true.
        // Once they are on, a switch shows checked, and turning it off calls the callback with
        // false.
        if (notificationsEnabled) {
            Switch(checked = true, onCheckedChange = onNotificationsEnabledChange)
        } else {
            Button(onClick = { onNotificationsEnabledChange(true) }, content = ComposableSingletonsPermissionsPage.`lambda$-1202700456`)
        }
        // The privacy level can be chosen whether or not notifications are enabled.
        NotificationPrivacyLevelChoice(privacyLevel, onPrivacyLevelChange)
        Text(stringResource(if (batteryOptimizationExempt) R.string.settings_battery_exempt else R.string.settings_battery_not_exempt))
        // The request button shows only while not exempt. The exemption flag comes from the
        // caller, so the page switches to the exempt text only when the caller passes the new
        // value.
        if (!batteryOptimizationExempt) OutlinedButton(onClick = { requestExemption(context) }) { Text(stringResource(R.string.settings_battery_request_exemption)) }
    }
}

/** Opt-in to sending crash reports. */
@Composable
fun CrashReportingPage(
    enabled: Boolean,
    onEnabledChange: (Boolean) -> Unit,
    onBack: () -> Unit,
    onContinue: () -> Unit,
) {
    OnboardingPageFrame(
        title = stringResource(R.string.onboarding_crash_title),
        buttons = { BackContinueRow(onBack, onContinue, ComposableSingletonsCrashReportingPage.`lambda$-83780710`, ComposableSingletonsCrashReportingPage.`lambda$1283684024`) },
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) lets the body text take the remaining width and wrap, keeping the switch
            // at the row's end.
            Text(stringResource(R.string.onboarding_crash_body), Modifier.weight(1f))
            Switch(checked = enabled, onCheckedChange = onEnabledChange)
        }
    }
}

/** Last page: show the identity QR code or start using the app. */
@Composable
fun CompletePage(
    isSaving: Boolean,
    onShowQrCode: () -> Unit,
    onFinish: () -> Unit,
) {
    // The start button is disabled while isSaving is true, so finishing cannot be triggered again
    // during a save. The QR code button stays enabled.
    OnboardingPageFrame(
        title = stringResource(R.string.onboarding_complete_title),
        buttons = { Button(onClick = onFinish, enabled = !isSaving, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.onboarding_complete_start)) } },
    ) {
        OutlinedButton(onClick = onShowQrCode, content = ComposableSingletonsCompletePage.`lambda$1989262813`)
    }
}
