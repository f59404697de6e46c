package network.columba.app.rns.host.util

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/** Decides whether a peer name is worth showing, and names a peer by its hash otherwise. */
object PeerNameResolver {
    private val FALLBACK = Regex("^Peer [0-9A-F]{8}$")

    /** A blank name, "Unknown" and a hash fallback name are not real peer names. */
    @OptIn(ExperimentalContracts::class)
    fun isValidPeerName(name: String?): Boolean {
        contract { returns(true) implies (name != null) }
        return !name.isNullOrBlank() && name != "Unknown" && !FALLBACK.matches(name)
    }

    fun formatHashAsFallback(hash: String): String = "Peer ${hash.take(8).uppercase()}"
}
