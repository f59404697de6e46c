/*
 * Decides whether the Reticulum service may start automatically after a system broadcast. Three
 * conditions come from shared preferences and the stored config snapshot. Each condition is
 * checked and logged before they are combined, so every reason that blocks the start shows up in
 * the log.
 */
package network.columba.app.startup

import android.content.Context
import android.content.Intent
import android.util.Log
import network.columba.app.rns.host.persistence.ReticulumConfigSnapshot

object BootAutostartPolicy {
    private const val TAG = "BootAutostartPolicy"

    fun shouldStart(
        context: Context,
        action: String,
    ): Boolean {
        val prefs = context.getSharedPreferences("columba_prefs", Context.MODE_PRIVATE)
        val isUserShutdown = prefs.getBoolean("is_user_shutdown", false)
        if (isUserShutdown) {
            Log.i(TAG, "Not autostarting — user shut the service down")
        }
        // Only boot-completed consults auto_start_on_boot, which defaults to true; any other
        // action, such as package replaced, skips this check.
        val autoStartOnBoot =
            if (action == Intent.ACTION_BOOT_COMPLETED) {
                prefs.getBoolean("auto_start_on_boot", true)
            } else {
                true
            }
        if (!autoStartOnBoot) {
            Log.i(TAG, "Not autostarting — user disabled start-on-boot")
        }
        // A snapshot whose configWithoutKey is null counts as never configured, the same as having
        // no snapshot.
        val hasConfig = ReticulumConfigSnapshot.read(context)?.configWithoutKey != null
        if (!hasConfig) {
            Log.i(TAG, "Not autostarting — no config snapshot yet (never configured)")
        }
        return !isUserShutdown && autoStartOnBoot && hasConfig
    }
}
