/*
 * Reports whether an active link to a conversation destination exists, and returns its stats when
 * one does. The router is first searched for a link on the given hash. If none is found, the
 * identity is recalled, the destination is rebuilt through the core, and the router is searched
 * again on the rebuilt hash. The hash the link was found under is passed to buildLinkStats. A
 * missing router or the lack of an active link yields ConversationLinkResult(false).
 */
package network.columba.app.rns.backend.py

import android.util.Log
import network.columba.app.rns.api.model.ConversationLinkResult
import network.columba.app.rns.api.util.toHex

class ConversationLinkStatusBlock(
    private val core: PythonRnsCore,
    private val destinationHash: ByteArray,
) : suspend () -> ConversationLinkResult {
    override suspend operator fun invoke(): ConversationLinkResult {
        // Without a router no link can be looked up, so the result is a plain not-connected
        // status.
        val router =
            core.runtime.lxmRouter
                ?: return ConversationLinkResult(false)
        // The Python-bytes and hex forms of the same hash are handed together to the core's
        // lookups.
        val hashPy = destinationHash.toPyBytes()
        val hashHex = destinationHash.toHex()

        var link = core.findExistingLink(router, hashPy, hashHex)
        // activeHash records which hash the found link belongs to; it changes only when the
        // rebuilt lookup finds a link.
        var activeHash = hashPy
        if (link == null) {
            // Rebuild the destination from the recalled identity and look for a link on its hash.
            val identityClass = core.runtime.rnsModule.get("Identity") ?: error("RNS.Identity missing")
            val identity = core.recallIdentity(identityClass, hashPy, hashHex)
            if (identity != null) {
                val destClass = core.runtime.rnsModule.get("Destination") ?: error("RNS.Destination missing")
                // Any exception while rebuilding is logged and dropped, so link stays null. A
                // rebuilt destination with no hash, or with no link on it, also leaves link and
                // activeHash untouched.
                runCatching { core.resolveConversationDestination(identity, destClass) }
                    .onSuccess { destination ->
                        val createdHashPy = destination.get("hash")
                        if (createdHashPy != null) {
                            val createdHashHex = createdHashPy.toJava(ByteArray::class.java).toHex()
                            val rebuiltLink = core.findExistingLink(router, createdHashPy, createdHashHex)
                            if (rebuiltLink != null) {
                                link = rebuiltLink
                                activeHash = createdHashPy
                            }
                        }
                    }.onFailure { error ->
                        Log.d(
                            "PythonRnsCore",
                            "getConversationLinkStatus: fallback rebuild skipped: ${error.message}",
                        )
                    }
            }
        }

        // link is a var changed inside the lambda, so it is copied to a val for the null check to
        // smart-cast.
        val foundLink = link
        // A link that exists but is not active still reports false.
        return if (foundLink != null && core.linkIsActive(foundLink)) {
            core.buildLinkStats(foundLink, true, activeHash)
        } else {
            ConversationLinkResult(false)
        }
    }
}
