package network.columba.app.rns.backend.py

import android.util.Log

/**
 * count is neither checked nor stored; it only appears in the log.
 */
internal suspend fun PythonRnsTransportAdmin.setAutoconnectLimit(count: Int) {
    // Changing the limit needs a config restart on the python backend; only log the request.
    Log.i("PythonRnsTransportAdmin", "setAutoconnectLimit($count): config-restart-gated on python backend")
}
