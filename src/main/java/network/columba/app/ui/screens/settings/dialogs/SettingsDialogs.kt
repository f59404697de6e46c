package network.columba.app.ui.screens.settings.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import network.columba.app.R
import network.columba.app.util.CrashReport

/** After a crash: what failed, with "report bug" (copies the report) and "dismiss". */
@Composable
fun CrashReportDialog(
    crashReport: CrashReport,
    onReportBug: () -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = { Icon(Icons.Filled.Warning, contentDescription = null) },
        title = { Text(stringResource(R.string.settings_crash_title)) },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                Text(crashReport.exceptionClass, style = MaterialTheme.typography.titleSmall)
                crashReport.message?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            }
        },
        confirmButton = { TextButton(onClick = onReportBug) { Text(stringResource(R.string.settings_crash_report_bug)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.settings_crash_dismiss)) } },
    )
}

/** Asks once whether crash reports may be offered after a crash. */
@Composable
fun CrashReportingOptInDialog(
    onEnable: () -> Unit,
    onNotNow: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onNotNow,
        icon = { Icon(Icons.Filled.BugReport, contentDescription = null) },
        title = { Text(stringResource(R.string.settings_crash_optin_title)) },
        text = { Text(stringResource(R.string.crash_reporting_privacy_description)) },
        confirmButton = { TextButton(onClick = onEnable) { Text(stringResource(R.string.settings_crash_optin_enable)) } },
        dismissButton = { TextButton(onClick = onNotNow) { Text(stringResource(R.string.settings_crash_optin_not_now)) } },
    )
}
