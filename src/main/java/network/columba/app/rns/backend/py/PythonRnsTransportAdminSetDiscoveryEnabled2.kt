package network.columba.app.rns.backend.py

import android.util.Log

/**
 * enabled is not stored; the call has no effect beyond this log line.
 */
internal suspend fun PythonRnsTransportAdmin.setDiscoveryEnabled(enabled: Boolean) {
    // Toggling discovery needs a config restart on the python backend; only log the request.
    Log.i("PythonRnsTransportAdmin", "setDiscoveryEnabled($enabled): config-restart-gated on python backend")
}
