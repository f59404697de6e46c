package network.columba.app.telemetry

import android.content.Context

/** Reports crashes to a crash-reporting backend; [CrashReporterProvider] hands out the process-wide one. */
interface CrashReporter {
    fun configure(
        context: Context,
        environment: String,
    )

    fun setEnabled(enabled: Boolean)

    fun captureException(throwable: Throwable)
}
