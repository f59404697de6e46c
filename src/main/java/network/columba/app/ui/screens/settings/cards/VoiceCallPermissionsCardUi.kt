package network.columba.app.ui.screens.settings.cards

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import network.columba.app.R
import network.columba.app.notifications.CallNotificationHelper
import network.columba.app.ui.components.CollapsibleSettingsCard

/** Whether calls ring at all, whether only contacts may call, and the microphone permission calls need. */
@Composable
fun VoiceCallPermissionsCard(
    isExpanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    allowVoiceCalls: Boolean,
    onAllowVoiceCallsChange: (Boolean) -> Unit,
    contactsOnly: Boolean,
    onContactsOnlyChange: (Boolean) -> Unit,
) {
    val context = LocalContext.current
    val micGranted = remember { mutableStateOf(false) }
    val overlayGranted = remember { mutableStateOf(false) }
    val fullScreenGranted = remember { mutableStateOf(false) }
    val isCheckingStatus = remember { mutableStateOf(true) }
    LaunchedEffect(Unit) {
        refreshVoiceCallPermissions(context, CallNotificationHelper(context), micGranted, overlayGranted, fullScreenGranted, isCheckingStatus)
    }
    CollapsibleSettingsCard(
        title = stringResource(R.string.settings_voice_title),
        icon = Icons.Default.Call,
        isExpanded = isExpanded,
        onExpandedChange = onExpandedChange,
    ) {
        SettingsSwitchRow(stringResource(R.string.settings_voice_allow_calls), allowVoiceCalls, onAllowVoiceCallsChange)
        SettingsSwitchRow(stringResource(R.string.settings_voice_contacts_only), contactsOnly, onContactsOnlyChange)
        if (!isCheckingStatus.value && !micGranted.value) {
            Text(stringResource(R.string.settings_voice_microphone))
            OutlinedButton(
                onClick = {
                    context.startActivity(
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                    )
                },
                content = VoiceCallPermissionsCardKt.`lambda$428191008`,
            )
        }
    }
}
