package network.columba.app.ui.screens

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState

import network.columba.app.R
import network.columba.app.util.CrashReport
import network.columba.app.util.CrashReportManager
import network.columba.app.util.SystemInfo
import network.columba.app.util.safeOpenUrl

/**
 * Copies a complete bug report to the clipboard and opens the issues page.
 *
 * Afterwards the pending crash report is cleared, the crash dialog is hidden and a
 * snackbar tells whether a browser could be opened.
 */
internal suspend fun copyCrashReportToClipboard(
    crashReportManager: CrashReportManager,
    systemInfo: SystemInfo,
    context: Context,
    snackbarHostState: SnackbarHostState,
    pendingCrashReport: MutableState<CrashReport?>,
    showCrashDialog: MutableState<Boolean>,
) {
    // Read before the state is cleared below, so the pending crash is included in the report.
    val bugReport = crashReportManager.generateBugReport(systemInfo, pendingCrashReport.value)
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip =
        ClipData.newPlainText(
            context.getString(R.string.settings_bug_report_clip_label),
            bugReport,
        )
    clipboard.setPrimaryClip(clip)

    // The report is on the clipboard before the browser opens, so it can be pasted into the new
    // issue.
    val opened = context.safeOpenUrl("https://tracker.example/app/issues/new")

    // Cleared whether or not a browser opened, because the report is already on the clipboard.
    crashReportManager.clearPendingCrashReport()
    showCrashDialog.value = false
    pendingCrashReport.value = null

    val msg =
        if (opened) {
            context.getString(R.string.settings_bug_report_copied_browser)
        } else {
            context.getString(R.string.settings_bug_report_copied_no_browser)
        }
    // Suspends until the snackbar is dismissed or times out.
    snackbarHostState.showSnackbar(msg, duration = SnackbarDuration.Short)
}
