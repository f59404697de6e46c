/*
 * Reacts to the boot-completed and package-replaced broadcasts. Off the main thread, it asks
 * BootAutostartPolicy whether to start, then starts ReticulumService in the foreground with a
 * START action. The start function and the dispatcher sit in mutable companion fields, so they can
 * be replaced.
 */
package network.columba.app.startup

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.columba.app.rns.host.ReticulumService

class BootAutostartReceiver : BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        // A broadcast with no action is dropped, as is any action other than the two handled.
        val action = intent.action ?: return
        if (action != Intent.ACTION_BOOT_COMPLETED &&
            action != Intent.ACTION_MY_PACKAGE_REPLACED
        ) {
            return
        }

        // goAsync lets the work outlive onReceive; the finally block calls finish whether the
        // start succeeds or throws.
        val pendingResult = goAsync()
        CoroutineScope(dispatcher).launch {
            try {
                startIfAllowed(context, action)
            } catch (e: Exception) {
                Log.w(TAG, "Boot autostart failed: ${e.message}")
            } finally {
                pendingResult?.finish()
            }
        }
    }

    private fun startIfAllowed(
        context: Context,
        action: String,
    ) {
        if (!BootAutostartPolicy.shouldStart(context, action)) return

        val serviceIntent =
            Intent(context, ReticulumService::class.java)
                .setAction("network.columba.app.service.START")
        // A start failure is caught and logged here with the action, so it never reaches the outer
        // generic catch.
        try {
            startForegroundService(context, serviceIntent)
            Log.i(TAG, "Autostarted Reticulum service after $action")
        } catch (e: Exception) {
            Log.w(TAG, "Could not autostart Reticulum service after $action: ${e.message}")
        }
    }

    companion object {
        private const val TAG = "BootAutostartReceiver"

        /** Replaceable hook that starts the foreground service. */
        var startForegroundService: (Context, Intent) -> Unit = { context, intent ->
            ContextCompat.startForegroundService(context, intent)
        }

        /** Dispatcher the receiver's asynchronous work runs on; replaceable. */
        var dispatcher: CoroutineDispatcher = Dispatchers.IO
    }
}
