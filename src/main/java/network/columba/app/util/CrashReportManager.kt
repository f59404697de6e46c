package network.columba.app.util

import android.content.Context
import android.util.Log
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import network.columba.app.telemetry.CrashReporter
import network.columba.app.telemetry.CrashReporterProvider
import network.columba.app.telemetry.CrashReportingConsentStore

/** A crash caught by [CrashReportManager.installCrashHandler] and kept for the next start. */
data class CrashReport(
    val timestamp: Long,
    val exceptionClass: String,
    val message: String?,
    val stackTrace: String,
)

/**
 * Records uncaught exceptions so that the next start can offer them as a bug report, and applies
 * the user's crash-reporting consent to the [CrashReporter].
 */
@Singleton
class CrashReportManager
    @Inject
    constructor(
        @ApplicationContext private val context: Context,
    ) {
        private val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

        /** Chains in front of the current default handler: the crash is written synchronously, then handed on. */
        fun installCrashHandler() {
            val previous = Thread.getDefaultUncaughtExceptionHandler()
            if (previous is Handler && previous.manager === this) return
            Thread.setDefaultUncaughtExceptionHandler(Handler(previous))
        }

        private inner class Handler(private val previous: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
            val manager get() = this@CrashReportManager

            override fun uncaughtException(thread: Thread, throwable: Throwable) {
                try {
                    recordCrash(throwable)
                } catch (e: Exception) {
                    Log.e(TAG, "Could not record crash", e)
                }
                previous?.uncaughtException(thread, throwable)
            }
        }

        fun recordCrash(throwable: Throwable, timestamp: Long = System.currentTimeMillis()) {
            val trace = StringWriter().also { throwable.printStackTrace(PrintWriter(it)) }.toString()
            prefs.edit()
                .putLong(KEY_TIME, timestamp)
                .putString(KEY_CLASS, throwable.javaClass.name)
                .putString(KEY_MESSAGE, throwable.message)
                .putString(KEY_TRACE, trace.take(MAX_TRACE_CHARS))
                .commit()
        }

        fun hasPendingCrashReport(): Boolean = prefs.contains(KEY_CLASS)

        fun getPendingCrashReport(): CrashReport? {
            val exceptionClass = prefs.getString(KEY_CLASS, null) ?: return null
            return CrashReport(
                timestamp = prefs.getLong(KEY_TIME, 0L),
                exceptionClass = exceptionClass,
                message = prefs.getString(KEY_MESSAGE, null),
                stackTrace = prefs.getString(KEY_TRACE, "") ?: "",
            )
        }

        fun clearPendingCrashReport() {
            prefs.edit().clear().commit()
        }

        /** Plain-text report for an issue: system facts, then the crash if one is given. */
        fun generateBugReport(systemInfo: SystemInfo, crashReport: CrashReport? = null): String =
            buildString {
                append("## System information\n").append(systemInfo.toReportText()).append('\n')
                if (crashReport != null) {
                    val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(Date(crashReport.timestamp))
                    append("\n## Crash ($time)\n")
                    append(crashReport.exceptionClass)
                    crashReport.message?.let { append(": ").append(it) }
                    append("\n```\n").append(crashReport.stackTrace.trimEnd()).append("\n```\n")
                }
            }

        /**
         * Configures [crashReporter] and turns it on only with consent. Once the reporter is off,
         * a purge that the consent store asked for counts as done: it keeps no cache of its own.
         */
        suspend fun initializeCrashReportingConsent(
            crashReporter: CrashReporter,
            consent: suspend () -> Boolean,
        ) {
            val store = CrashReportingConsentStore(context)
            val granted = consent()
            if (granted != store.granted) store.writeConsent(granted)
            crashReporter.configure(context, environment = "production")
            crashReporter.setEnabled(granted)
            if (!granted && store.cachePurgeRequired) {
                store.markCachePurged()
            }
        }

        /**
         * Applies the user's new choice: the consent store and the process-wide reporter follow it
         * at once, then [persist] stores what was granted in the settings.
         */
        suspend fun updateCrashReportingConsent(
            enabled: Boolean,
            persist: suspend (Boolean) -> Unit,
        ) {
            CrashReportingConsentStore(context).writeConsent(enabled)
            CrashReporterProvider.create().setEnabled(enabled)
            persist(enabled)
        }

        private companion object {
            const val TAG = "CrashReportManager"
            const val PREFS = "crash_reports"
            const val KEY_TIME = "pending_time"
            const val KEY_CLASS = "pending_class"
            const val KEY_MESSAGE = "pending_message"
            const val KEY_TRACE = "pending_trace"
            const val MAX_TRACE_CHARS = 16_000
        }
    }
