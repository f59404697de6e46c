/*
 * Runs the re-announce step as a suspend function object that holds the core and an optional new
 * display name. With a name, it hands the work to PythonRnsCoreTriggerAutoAnnounceAction. Without
 * one, it announces through the LXMF router.
 */
package network.columba.app.rns.backend.py

import network.columba.app.rns.api.RnsError
import network.columba.app.rns.api.RnsException
import org.jacoco.agent.rt.internal_29a6edd.Offline

internal class PythonRnsCoreTriggerAutoAnnounce2(
    private val core: PythonRnsCore,
    private val displayName: String?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (displayName != null) {
            PythonRnsCoreTriggerAutoAnnounceAction(core, displayName)()
        } else {
            // No new name: re-announce under the name already set.
            val router = core.runtime.lxmRouter ?: throw RnsException(RnsError.BackendNotReady)
            // Passes the local destination's hash, or null when no local destination is set. The
            // reannounce hook runs after announce returns, and only if a hook is registered.
            router.callAttr("announce", core.runtime.localDestination?.get("hash"))
            core.runtime.onLxmfReannounce?.invoke()
        }
    }

    companion object {
        @JvmStatic
        fun `$jacocoInit`(o: Any?, s: String?, c: Class<*>?): BooleanArray =
            Offline.getProbes(
                -2718408396650349331L,
                "network/columba/app/rns/backend/py/PythonRnsCore\$triggerAutoAnnounce\$2",
                7,
            )
    }
}
