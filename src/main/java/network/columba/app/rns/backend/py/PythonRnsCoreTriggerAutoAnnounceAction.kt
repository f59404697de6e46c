/*
 * Re-applies the display name to the running LXMF router through the Python event bridge. Only
 * when that call returns true does it announce the local destination and then fire the optional
 * reannounce callback. A missing router throws BackendNotReady before anything runs, and a
 * rejected or failed name update throws a Generic error with no announce.
 */
package network.columba.app.rns.backend.py

import android.util.Log
import network.columba.app.rns.api.RnsError
import network.columba.app.rns.api.RnsException

internal class PythonRnsCoreTriggerAutoAnnounceAction(
    private val core: PythonRnsCore,
    private val displayName: String,
) {
    suspend operator fun invoke() {
        val router =
            core.runtime.lxmRouter
                ?: throw RnsException(RnsError.BackendNotReady)

        // A failure to apply the display name is logged and treated as "not applied".
        val applied =
            runCatching {
                core.runtime.eventBridge
                    .callAttr("set_display_name", displayName, router)
                    .toJava(Boolean::class.java) == true
            }.onFailure { throwable ->
                Log.w("PythonRnsCore", "Failed to apply display name before re-announce: ${throwable.message}")
            }.getOrDefault(false)

        if (applied) {
            // The hash is read at call time, and null is passed if there is no local destination.
            router.callAttr("announce", core.runtime.localDestination?.get("hash"))
            core.runtime.onLxmfReannounce?.invoke()
        } else {
            throw RnsException(RnsError.Generic("No delivery destination to apply display name to", null))
        }
    }
}
