package network.columba.app.ui.screens

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

import network.columba.app.R
import network.columba.app.util.CrashReportManager
import network.columba.app.util.SystemInfo
import network.columba.app.util.safeOpenUrl

/**
 * Generates a bug report, copies it to the clipboard, and opens the GitHub new-issue URL.
 * Shows a short-duration snackbar confirming the action.
 *
 * @param manager Crash report manager that generates the bug report text
 * @param info System information to include in the report
 * @param context Android context for clipboard and URL opening
 * @param snackbarHostState Snackbar host for displaying the confirmation message
 */
internal suspend fun copyBugReport(
    manager: CrashReportManager,
    info: SystemInfo,
    context: Context,
    snackbarHostState: SnackbarHostState,
) {
    val bugReport = manager.generateBugReport(info)
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip =
        ClipData.newPlainText(
            context.getString(R.string.settings_bug_report_clip_label),
            bugReport,
        )
    // The clipboard is filled before the browser opens, so the report is ready to paste into the
    // issue form.
    clipboard.setPrimaryClip(clip)

    val githubUrl = "https://github.com/example-dev/example-app/issues/new"
    val urlOpened = safeOpenUrl(context, githubUrl)

    // The report is on the clipboard either way; only the wording changes, depending on whether
    // the issue page could be opened.
    val message =
        if (urlOpened) {
            context.getString(R.string.settings_bug_report_copied_browser)
        } else {
            context.getString(R.string.settings_bug_report_copied_no_browser)
        }
    snackbarHostState.showSnackbar(
        message = message,
        duration = SnackbarDuration.Short,
    )
}
