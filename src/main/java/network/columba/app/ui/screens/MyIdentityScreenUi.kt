@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package network.columba.app.ui.screens

import android.content.Intent
import android.view.WindowManager
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import network.columba.app.ui.components.IconPickerDialog
import network.columba.app.ui.components.ProfileIcon
import network.columba.app.ui.components.QrCodeImage
import network.columba.app.ui.components.WindowBrightnessRestorer
import network.columba.app.ui.screens.settings.dialogs.IdentityQrCodeDialog
import network.columba.app.viewmodel.DebugViewModel
import network.columba.app.viewmodel.SettingsViewModel
import network.columba.app.viewmodel.updateDisplayName

/**
 * The user's identity: display name (saved to the identity and announced), the identity and
 * destination hashes with what they mean, sharing them as text, and its QR code (in a dialog, or full screen).
 */
@Composable
fun MyIdentityScreen(
    onBackClick: () -> Unit,
    onShowQrCode: () -> Unit = {},
    showQrCodeAtStart: Boolean = false,
    settingsViewModel: SettingsViewModel = hiltViewModel(),
    debugViewModel: DebugViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val settingsState = settingsViewModel.state.collectAsState()
    val identityHash by debugViewModel.identityHash.collectAsState()
    val destinationHash by debugViewModel.destinationHash.collectAsState()
    val displayNameInput = remember { mutableStateOf("") }
    val showSaveSuccess = remember { mutableStateOf(false) }
    val helpText = remember { mutableStateOf<Int?>(null) }
    val qrCodeData by debugViewModel.qrCodeData.collectAsState()
    val showQrCode = remember { mutableStateOf(showQrCodeAtStart) }
    val showFullScreenQrCode = remember { mutableStateOf(false) }
    val showIconPicker = remember { mutableStateOf(false) }
    LaunchedEffect(settingsState.value.displayName) { syncDisplayNameInput(settingsState, displayNameInput) }
    LaunchedEffect(showSaveSuccess.value) { resetSaveSuccessAfterDelay(showSaveSuccess) }
    LaunchedEffect(debugViewModel) { debugViewModel.loadIdentityData() }

    Scaffold(
        topBar = {
            TopAppBar(
                title = `ComposableSingletons$MyIdentityScreenKt`.`lambda$-1185075485`,
                navigationIcon = { IconButton(onClick = onBackClick, content = `ComposableSingletons$MyIdentityScreenKt`.`lambda$1464725379`) },
            )
        },
    ) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            ProfileIcon(
                settingsState.value.iconName, settingsState.value.iconForegroundColor, settingsState.value.iconBackgroundColor, 64.dp,
                callHistoryIdenticonBytes(identityHash.orEmpty()), Modifier.clickable { showIconPicker.value = true },
            )
            OutlinedTextField(
                value = displayNameInput.value,
                onValueChange = { displayNameInput.value = it },
                label = `ComposableSingletons$MyIdentityScreenKt`.`lambda$-273887359`,
                placeholder = `ComposableSingletons$MyIdentityScreenKt`.`lambda$2078970882`,
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                Button(onClick = {
                    settingsViewModel.updateDisplayName(displayNameInput.value.trim())
                    showSaveSuccess.value = true
                }, content = `ComposableSingletons$MyIdentityScreenKt`.`lambda$-1827851024`)
                AnimatedVisibility(visible = showSaveSuccess.value, content = `ComposableSingletons$MyIdentityScreenKt`.`lambda$-1546714621`)
            }
            HashCard(identityHash, 0, helpText)
            HashCard(destinationHash, 1, helpText)
            OutlinedButton(onClick = {
                showQrCode.value = true
                onShowQrCode()
            }, content = `ComposableSingletons$MyIdentityScreenKt`.`lambda$-1524911058`)
            OutlinedButton(onClick = {
                val text = destinationHash ?: return@OutlinedButton
                context.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }, content = `ComposableSingletons$MyIdentityScreenKt`.`lambda$1500519047`)
            OutlinedButton(onClick = { showFullScreenQrCode.value = true }, content = `ComposableSingletons$MyIdentityScreenKt`.`lambda$-2146630331`)
        }
    }
    if (showIconPicker.value) {
        val state = settingsState.value
        IconPickerDialog(state.iconName, state.iconForegroundColor, state.iconBackgroundColor, callHistoryIdenticonBytes(identityHash.orEmpty()), { name, foreground, background ->
            showIconPicker.value = false
            settingsViewModel.updateIconAppearance(name.orEmpty(), foreground.orEmpty(), background.orEmpty())
        }) { showIconPicker.value = false }
    }
    qrCodeData?.takeIf { showQrCode.value }?.let { IdentityQrCodeDialog(it, settingsState.value.displayName) { showQrCode.value = false } }
    qrCodeData?.takeIf { showFullScreenQrCode.value }?.let { FullScreenQrCode(it) { showFullScreenQrCode.value = false } }
    when (helpText.value) {
        0 -> HelpDialog(helpText, `ComposableSingletons$MyIdentityScreenKt`.`lambda$287237836`, `ComposableSingletons$MyIdentityScreenKt`.`lambda$-105761109`, `ComposableSingletons$MyIdentityScreenKt`.`lambda$-498760054`)
        1 -> HelpDialog(helpText, `ComposableSingletons$MyIdentityScreenKt`.`lambda$-1150023997`, `ComposableSingletons$MyIdentityScreenKt`.`lambda$-864888094`, `ComposableSingletons$MyIdentityScreenKt`.`lambda$-579752191`)
    }
}

/** The QR code on the whole screen, at full brightness and kept on while it shows (restored after). */
@Composable
private fun FullScreenQrCode(
    qrData: String,
    onDismiss: () -> Unit,
) {
    val window = LocalActivity.current?.window
    DisposableEffect(window) {
        if (window == null) return@DisposableEffect onDispose {}
        val originalBrightness = window.attributes.screenBrightness
        window.attributes = window.attributes.apply { screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        WindowBrightnessRestorer(window, originalBrightness)
    }
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(Modifier.fillMaxSize(), color = Color.White) {
            Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
                QrCodeImage(qrData, modifier = Modifier.fillMaxWidth().aspectRatio(1f))
                IconButton(onClick = onDismiss, content = `ComposableSingletons$MyIdentityScreenKt`.`lambda$702690854`)
            }
        }
    }
}

@Composable
private fun HashCard(
    hash: String?,
    helpIndex: Int,
    helpText: androidx.compose.runtime.MutableState<Int?>,
) {
    Card(Modifier.fillMaxWidth()) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(hash ?: "…", Modifier.weight(1f), style = MaterialTheme.typography.bodySmall)
            TextButton(onClick = { helpText.value = helpIndex }) { Text("?") }
        }
    }
}

@Composable
private fun HelpDialog(
    helpText: androidx.compose.runtime.MutableState<Int?>,
    icon: @Composable () -> Unit,
    title: @Composable () -> Unit,
    text: @Composable () -> Unit,
) {
    AlertDialog(
        onDismissRequest = { helpText.value = null },
        icon = icon,
        title = title,
        text = text,
        confirmButton = { TextButton(onClick = { helpText.value = null }, content = `ComposableSingletons$MyIdentityScreenKt`.`lambda$1451754514`) },
    )
}
