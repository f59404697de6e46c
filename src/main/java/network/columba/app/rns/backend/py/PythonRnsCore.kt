package network.columba.app.rns.backend.py

import network.columba.app.rns.api.RnsError
import network.columba.app.rns.api.RnsException
import network.columba.app.rns.api.model.Destination

/**
 * Reticulum core operations backed by the embedded Python runtime.
 */
internal class PythonRnsCore(
    private val runtime: PythonRuntime,
) {
    /**
     * Hex hash strings held in this instance's memory. Because these are sets, recording the same
     * hash twice keeps one entry, so repeated calls have no further effect.
     */
    private val blackholedIdentities = mutableSetOf<String>()
    private val blockedDestinations = mutableSetOf<String>()
    private val blockedIdentities = mutableSetOf<String>()

    suspend fun announceDestination(destination: Destination, appData: ByteArray?): Result<Unit> =
        withPython {
            // The destination must already be registered with the Python side.
            val pyDest = runtime.cachedDestination(destination.hexHash)
                ?: throw RnsException(RnsError.IdentityNotFound(destination.hexHash))
            // A null appData calls announce with no argument, so the Python side's own default
            // applies rather than an explicit None being passed.
            if (appData != null) {
                pyDest.callAttr("announce", appData.toPyBytes())
            } else {
                pyDest.callAttr("announce")
            }
        }

    suspend fun blackholeIdentity(identityHashHex: String): Result<Unit> =
        withPython {
            blackholedIdentities += identityHashHex
        }

    suspend fun blockDestination(destinationHashHex: String): Result<Unit> =
        withPython {
            blockedDestinations += destinationHashHex
        }

    suspend fun blockIdentity(identityHashHex: String): Result<Unit> =
        withPython {
            blockedIdentities += identityHashHex
        }
}
