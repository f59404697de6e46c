/*
 * Supplies Android-backed memory diagnostics: heap figures come from the Java runtime, foreground
 * state from the process importance, and the process role from comparing process names once at
 * construction. Framework trim and low-memory signals are forwarded to a single stored callback,
 * which is swapped in and out together with registering one shared callbacks object. Sampling
 * runnables are posted to, and removed from, a main-looper handler, so every scheduled sample runs
 * on the main thread.
 */
package network.columba.app.telemetry

import android.app.ActivityManager
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock

internal class AndroidMemoryDiagnosticsPlatform(
    private val application: Context
) : MemoryDiagnosticsPlatform {

    private val handler = Handler(Looper.getMainLooper())
    private val runtime = Runtime.getRuntime()
    /**
     * Reused across readMemory calls; getMyMemoryState fills this object in place instead of
     * allocating one per sample.
     */
    private val processInfo = ActivityManager.RunningAppProcessInfo()

    /**
     * Computed once: the current process name equal to the app's main process name gives APP, any
     * other name gives SERVICE, and a null name or a RuntimeException gives UNKNOWN.
     */
    override val role: MemoryDiagnosticRole = try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            when (Application.getProcessName()) {
                null -> MemoryDiagnosticRole.UNKNOWN
                application.applicationInfo.processName -> MemoryDiagnosticRole.APP
                else -> MemoryDiagnosticRole.SERVICE
            }
        } else {
            // The current process name is not available before API 28.
            MemoryDiagnosticRole.UNKNOWN
        }
    } catch (_: RuntimeException) {
        MemoryDiagnosticRole.UNKNOWN
    }

    override fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()

    override fun readMemory(reading: MemoryDiagnosticReading) {
        reading.committedBytes = runtime.totalMemory()
        // Used heap is committed minus free, clamped at zero; for example 64 MB committed with 20
        // MB free gives 44 MB.
        reading.usedBytes = (reading.committedBytes - runtime.freeMemory()).coerceAtLeast(0L)
        reading.maxBytes = runtime.maxMemory()
        reading.foreground = try {
            ActivityManager.getMyMemoryState(processInfo)
            // Lower importance values mean more important, so foreground and visible processes
            // both count as FOREGROUND.
            if (processInfo.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                MemoryDiagnosticForeground.FOREGROUND
            } else {
                MemoryDiagnosticForeground.BACKGROUND
            }
        } catch (_: RuntimeException) {
            MemoryDiagnosticForeground.UNKNOWN
        }
    }

    private val callbacks = object : ComponentCallbacks2 {
        override fun onTrimMemory(level: Int) {
            trimCallback?.invoke(level)
        }

        override fun onConfigurationChanged(newConfig: Configuration) = Unit

        override fun onLowMemory() {
            // Low memory is reported as TRIM_MEMORY_COMPLETE so the consumer sees one level scale.
            trimCallback?.invoke(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)
        }
    }

    /**
     * Read when a signal arrives, so a null value silently drops signals.
     */
    private var trimCallback: ((Int) -> Unit)? = null

    override fun registerTrimCallback(callback: (Int) -> Unit) {
        trimCallback = callback
        application.registerComponentCallbacks(callbacks)
    }

    override fun unregisterTrimCallback() {
        trimCallback = null
        application.unregisterComponentCallbacks(callbacks)
    }

    override fun schedule(sample: Runnable, delayMillis: Long) {
        handler.postDelayed(sample, delayMillis)
    }

    override fun cancel(sample: Runnable) {
        // Removes every pending post of this same Runnable instance.
        handler.removeCallbacks(sample)
    }
}
