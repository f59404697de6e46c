package network.columba.app.rns.backend.py

import java.util.Locale

// Suspend action that drops an identity hash (case-insensitive) from the blocked set.
internal fun unblockIdentity(
  blockedIdentities: MutableSet<String>,
  identityHashHex: String,
): suspend () -> Unit = {
  blockedIdentities.remove(identityHashHex.lowercase(Locale.ROOT))
}
