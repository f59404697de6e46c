/*
 * Registers each peer's public key with the Python RNS runtime through RNS.Identity.remember,
 * keyed by its hex hash decoded to bytes, and returns how many calls succeeded inside a Result.
 */
package network.columba.app.rns.backend.py

import android.util.Log
import network.columba.app.rns.api.util.hexToBytes

internal suspend fun restorePeerIdentities(core: PythonRnsCore, peerIdentities: List<Pair<String, ByteArray>>): Result<Int> = runCatching {
    val rns = core.runtime.rnsModule
    // If RNS.Identity is absent, error throws, so runCatching fails the whole call before any peer
    // is tried.
    val identityClass = rns["Identity"] ?: error("RNS.Identity missing")
    var restored = 0
    // Each peer is remembered on its own; one failure is logged and the rest still run.
    peerIdentities.forEach { (hashHex, publicKey) ->
        try {
            identityClass.callAttr(
                "remember",
                null,
                hashHex.hexToBytes().toPyBytes(),
                publicKey.toPyBytes(),
                null,
            )
            restored++
        } catch (t: Throwable) {
            Log.w("PythonRnsCore", "restorePeerIdentity $hashHex failed", t)
        }
    }
    restored
}
