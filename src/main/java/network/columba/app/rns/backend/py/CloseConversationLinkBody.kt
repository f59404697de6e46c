package network.columba.app.rns.backend.py

import android.util.Log

import com.chaquo.python.PyObject

import kotlin.text.take

import network.columba.app.rns.api.util.toHex

private const val TAG = "PythonRnsCore"

/**
 * Drop the LXMF link to a peer. Tears down the underlying link if it is
 * active and prunes it from the router so subsequent opens get a fresh link.
 *
 * Accepts **either** the destination hash we sent toward, or the peer's
 * identity hash. If no link is found under the given hash, the identity is
 * recalled and the conversation destination rebuilt so the link can be
 * looked up under the destination's hash.
 *
 * Returns true if the link was active.
 */
@Suppress("LongMethod", "ReturnCount")
internal fun PythonRnsCore.closeConversationLinkBody(destinationHash: ByteArray): Boolean {
    // Without a router there are no links to find, so report inactive.
    val router = runtime.lxmRouter ?: return false
    val callerHashPy = destinationHash.toPyBytes()
    val callerHashHex = destinationHash.toHex()

    var existing = findExistingLink(router, callerHashPy, callerHashHex)
    // The key follows whichever hash the link was found under, so pruning targets that entry.
    var keyBytes = callerHashPy
    var keyHex = callerHashHex

    // Fallback: caller may have passed an identity hash. Rebuild the
    // conversation destination so the link is looked up under its hash.
    if (existing == null) {
        val identityClass = runtime.rnsModule["Identity"]
            ?: error("RNS.Identity missing")
        val recalled = recallIdentity(identityClass, callerHashPy, callerHashHex)
        if (recalled != null) {
            val destClass = runtime.rnsModule["Destination"]
                ?: error("RNS.Destination missing")
            // A failed rebuild is only logged; the close then ends as "no link" and returns false.
            runCatching { resolveConversationDestination(recalled, destClass) }
                .onSuccess { dest ->
                    val derivedPy = dest["hash"]
                    if (derivedPy != null) {
                        keyBytes = derivedPy
                        keyHex = derivedPy.toJava(ByteArray::class.java).toHex()
                        existing = findExistingLink(router, derivedPy, keyHex)
                    }
                }
                .onFailure { err -> Log.d(TAG, "closeConversationLink: fallback rebuild skipped: ${err.message}") }
        }
    }

    val link = existing
    if (link == null) {
        Log.d(TAG, "closeConversationLink: no link to ${callerHashHex.take(16)}")
        return false
    }
    // Status is read before teardown so the result reflects the state prior to closing.
    val wasActive = linkIsActive(link)
    if (wasActive) {
        Log.i(TAG, "closeConversationLink: tearing down link to ${keyHex.take(16)}")
        // A failed teardown still falls through to pruning, so a later open gets a fresh link.
        runCatching { link.callAttr("teardown") }
            .onFailure { err -> Log.w(TAG, "teardown failed", err) }
    }
    // Inactive links are pruned too, clearing stale router entries.
    keyBytes?.let { pruneLink(router, it, keyHex) }
    return wasActive
}
