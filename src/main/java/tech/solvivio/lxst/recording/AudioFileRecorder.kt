package tech.solvivio.lxst.recording

import android.content.Context

/**
 * The production [RecorderBackendFactory]: each backend is an [AndroidMediaRecorderBackend]
 * bound to the application context.
 */
private fun androidRecorderBackendFactory(context: Context): RecorderBackendFactory {
    // Captured once so backends keep the application context, never the caller's possibly
    // short-lived one.
    val appContext = context.applicationContext
    return RecorderBackendFactory { file, settings ->
        AndroidMediaRecorderBackend(appContext, file, settings)
    }
}
