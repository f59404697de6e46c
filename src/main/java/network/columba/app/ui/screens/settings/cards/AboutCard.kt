/*
 * Shows the About section as a collapsible card: one version line from a string resource, up to
 * two more version lines, then four buttons whose clicks go straight to the caller's callbacks.
 * The card keeps no state of its own. Whether it is open belongs to the caller, through isExpanded
 * and onExpandedChange.
 */
package network.columba.app.ui.screens.settings.cards

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import network.columba.app.R
import network.columba.app.ui.components.CollapsibleSettingsCard

/** App version, protocol versions, and the license, release, system info and bug report actions. */
@Composable
fun AboutCard(
    isExpanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    appVersion: String,
    reticulumVersion: String?,
    lxmfVersion: String?,
    onViewLicense: () -> Unit,
    onViewRelease: () -> Unit,
    onCopySystemInfo: () -> Unit,
    onReportBug: () -> Unit,
) {
    CollapsibleSettingsCard(
        title = stringResource(R.string.settings_about_title),
        icon = Icons.Default.Info,
        isExpanded = isExpanded,
        onExpandedChange = onExpandedChange,
    ) {
        // The app version is formatted into a string resource, so the resource decides the wording
        // around it.
        Text(stringResource(R.string.settings_about_version, appVersion), style = MaterialTheme.typography.bodyMedium)
        // A null version hides its line entirely rather than showing an empty one. A non-null
        // string is shown as given, with no resource formatting.
        reticulumVersion?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        lxmfVersion?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        TextButton(onClick = onViewLicense, content = `ComposableSingletons$AboutCardKt`.`lambda$-7929173`)
        TextButton(onClick = onViewRelease, content = `ComposableSingletons$AboutCardKt`.`lambda$1581628907`)
        OutlinedButton(onClick = onCopySystemInfo, content = `ComposableSingletons$AboutCardKt`.`lambda$-2073796468`)
        OutlinedButton(onClick = onReportBug, content = `ComposableSingletons$AboutCardKt`.`lambda$1890327285`)
    }
}
