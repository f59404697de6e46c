package network.columba.app

import kotlinx.coroutines.flow.first
import network.columba.app.telemetry.CrashReporter

// The reporter is private to ColumbaApplication, so the caller hands it in.
internal suspend fun ColumbaApplication.initializeCrashReporting(crashReporter: CrashReporter) {
    crashReportManager.initializeCrashReportingConsent(
        crashReporter = crashReporter,
    ) {
        // Takes only the first emitted consent value instead of collecting the flow.
        settingsRepository.crashReportingConsentFlow.first()
    }
}
