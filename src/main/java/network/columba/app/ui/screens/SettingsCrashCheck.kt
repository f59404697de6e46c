package network.columba.app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import network.columba.app.ui.util.LifecycleGuard
import network.columba.app.util.CrashReport
import network.columba.app.util.CrashReportManager

/**
 * One-shot launched-effect probe: if a crash report is pending, surface it and
 * show the crash dialog. Bails out if the lifecycle owner is no longer active
 * for windows.
 */
internal suspend fun checkPendingCrashReport(
    lifecycleOwner: LifecycleOwner,
    crashReportManager: CrashReportManager,
    pendingCrashReport: MutableState<CrashReport?>,
    showCrashDialog: MutableState<Boolean>,
) {
    // Bails out without reading, so a pending report stays pending for a later run of this effect.
    if (!LifecycleGuard.isActiveForWindows(lifecycleOwner)) return
    if (crashReportManager.hasPendingCrashReport()) {
        // The report is set before the flag, so the dialog already has its report when it first
        // shows.
        pendingCrashReport.value = crashReportManager.getPendingCrashReport()
        showCrashDialog.value = true
    }
}
