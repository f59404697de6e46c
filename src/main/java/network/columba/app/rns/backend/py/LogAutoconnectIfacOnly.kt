package network.columba.app.rns.backend.py

import android.util.Log

/**
 * The `setAutoconnectIfacOnly` override body: a log-only no-op on the python
 * backend, where the setting is gated on a config restart.
 */
internal suspend fun logAutoconnectIfacOnly(enabled: Boolean) {
    // Only logs; no bridge call is made, so nothing changes live.
    Log.i(
        "PythonRnsTransportAdmin",
        "setAutoconnectIfacOnly($enabled): config-restart-gated on python backend",
    )
}
