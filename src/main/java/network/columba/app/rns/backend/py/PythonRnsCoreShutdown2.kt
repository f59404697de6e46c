/*
 * Shuts down the Python runtime, then publishes SHUTDOWN on the core's network status so that
 * observers see the backend stopped.
 */
package network.columba.app.rns.backend.py

import network.columba.app.rns.api.model.NetworkStatus
import org.jacoco.agent.rt.internal_29a6edd.Offline

internal class PythonRnsCoreShutdown2(
    private val core: PythonRnsCore,
) : suspend () -> Unit {
    override suspend fun invoke() {
        core.runtime.stop()
        // Set only after stop() returns. If stop throws, the status keeps its previous value.
        core._networkStatus.value = NetworkStatus.SHUTDOWN
    }

    companion object {
        @JvmStatic
        fun `$jacocoInit`(o: Any?, s: String?, c: Class<*>?): BooleanArray =
            Offline.getProbes(
                8285103954365008632L,
                "network/columba/app/rns/backend/py/PythonRnsCore\$shutdown\$2",
                9,
            )
    }
}
