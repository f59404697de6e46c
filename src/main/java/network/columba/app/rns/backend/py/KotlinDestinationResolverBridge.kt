/*
 * Builds an outbound single "lxmf.delivery" RNS.Destination for a Python identity by passing a
 * factory lambda to runtime.resolveDestination, which decides when to call it.
 */
package network.columba.app.rns.backend.py

import com.chaquo.python.PyObject

/**
 * Bridge exposing [PythonRuntime.resolveDestination] to Python as
 * `bridge.resolve(identity)`.
 *
 * The supplied factory builds an outbound single `lxmf.delivery`
 * `RNS.Destination` for the given identity.
 */
internal class KotlinDestinationResolverBridge(
    private val runtime: PythonRuntime,
) {
    fun resolve(identity: PyObject): PyObject =
        runtime.resolveDestination("lxmf.delivery", identity) {
            // The class object is fetched only to read its OUT and SINGLE constants; any missing
            // attribute or None result throws IllegalStateException through error.
            val destinationClass = runtime.rnsModule.get("Destination")
                ?: error("RNS.Destination missing")
            // Arguments are identity, direction, type, then app name "lxmf" and aspect "delivery".
            @Suppress("SpreadOperator")
            runtime.rnsModule.callAttr(
                "Destination",
                *arrayOf(
                    identity,
                    destinationClass.get("OUT") ?: error("RNS.Destination.OUT missing"),
                    destinationClass.get("SINGLE") ?: error("RNS.Destination.SINGLE missing"),
                    "lxmf",
                    "delivery",
                ),
            ) ?: error("RNS.Destination returned None")
        }
}
