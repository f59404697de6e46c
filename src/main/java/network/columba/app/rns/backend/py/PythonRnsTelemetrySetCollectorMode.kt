package network.columba.app.rns.backend.py

import android.util.Log

/** Enable or disable telemetry collector host mode and forward the flag to the Python event bridge. */
internal suspend fun PythonRnsTelemetry.setTelemetryCollectorMode(enabled: Boolean): Result<Unit> =
    runCatching {
        // Set before the bridge call, so it stays changed if the bridge throws.
        collectorHostModeEnabled = enabled
        runtime.eventBridge.callAttr("set_collector_enabled", enabled)
        Log.i("PythonRnsTelemetry", "telemetry collector host mode -> $enabled")
    }
