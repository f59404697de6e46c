/*
 * Renders the notification settings as a collapsible card with an on/off switch beside the title
 * and a body holding a hint that matches that switch, a privacy level chooser and a button for
 * further settings. All state is hoisted: the card only reads the passed values and reports
 * changes through callbacks, so the caller must feed new values back before the switch or radio
 * selection moves. The privacy chooser is its own composable so other screens can reuse it.
 */
package network.columba.app.ui.screens.settings.cards

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import network.columba.app.R
import network.columba.app.data.model.NotificationPrivacyLevel
import network.columba.app.ui.components.CollapsibleSettingsCard
import network.columba.app.ui.components.ColumbaIcons

/**
 * Card for managing notification preferences.
 */
@Composable
fun NotificationSettingsCard(
    isExpanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    notificationsEnabled: Boolean,
    onNotificationsEnabledChange: (Boolean) -> Unit,
    onManageClick: () -> Unit,
    privacyLevel: NotificationPrivacyLevel = NotificationPrivacyLevel.DEFAULT,
    onPrivacyLevelChange: (NotificationPrivacyLevel) -> Unit = {},
) {
    // The switch goes in the trailing slot, apart from the body. The privacy chooser and button in
    // the body are shown whether notifications are on or off; only the hint text changes.
    CollapsibleSettingsCard(
        title = stringResource(R.string.settings_notif_card_title),
        icon = ColumbaIcons.Bell,
        isExpanded = isExpanded,
        onExpandedChange = onExpandedChange,
        iconTint = MaterialTheme.colorScheme.onSurface,
        trailing = {
            Switch(
                checked = notificationsEnabled,
                onCheckedChange = onNotificationsEnabledChange,
            )
        },
        description = {
            Text(
                text =
                    if (notificationsEnabled) {
                        stringResource(R.string.settings_notif_card_enabled_hint)
                    } else {
                        stringResource(R.string.settings_notif_card_disabled_hint)
                    },
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )

            NotificationPrivacyLevelChoice(privacyLevel, onPrivacyLevelChange)

            // Manage button
            Button(
                onClick = onManageClick,
                modifier = Modifier.fillMaxWidth(),
                colors =
                    ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.primary,
                    ),
            ) {
                Text(text = "Advanced")
            }
        },
    )
}

/** What a message notification may show: sender and text, the sender only, or neither (also on onboarding's page). */
@Composable
internal fun NotificationPrivacyLevelChoice(
    privacyLevel: NotificationPrivacyLevel,
    onPrivacyLevelChange: (NotificationPrivacyLevel) -> Unit,
) {
    Text(stringResource(R.string.settings_notif_privacy_title), style = MaterialTheme.typography.titleSmall)
    // The map keeps insertion order, so rows appear as show all, sender only, hide all. A row is
    // marked selected when its level equals privacyLevel, and tapping any row, including the
    // selected one, sends that row's level to the callback.
    mapOf(
        NotificationPrivacyLevel.SHOW_ALL to R.string.settings_notif_privacy_show_all,
        NotificationPrivacyLevel.SENDER_ONLY to R.string.settings_notif_privacy_sender_only,
        NotificationPrivacyLevel.HIDE_ALL to R.string.settings_notif_privacy_hide_all,
    ).forEach { (level, label) -> SettingsRadioRow(stringResource(label), level == privacyLevel) { onPrivacyLevelChange(level) } }
}
