package network.columba.app

import android.util.Log

import kotlinx.coroutines.launch

private const val TAG = "ColumbaApplication"

/**
 * Shuts Reticulum down in the background when the application terminates.
 */
internal fun ColumbaApplication.shutdownRnsCoreOnTerminate() {
        // Launched rather than awaited, so termination is not held up; a failing shutdown is only
        // logged.
        applicationScope.launch {
            try {
                rnsCore.shutdown()
            } catch (e: Exception) {
                Log.e(TAG, "Error shutting down Reticulum", e)
            }
        }
    }
