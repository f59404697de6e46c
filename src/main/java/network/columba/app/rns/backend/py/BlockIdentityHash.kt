package network.columba.app.rns.backend.py

/**
 * Registers the identity hash (lower-cased) in the backend's in-memory
 * blocked set.
 */
internal fun PythonRnsCore.blockIdentityHash(identityHashHex: String) {
    // Lower-cased so mixed-case hex for one identity maps to one entry.
    blockedIdentities.add(identityHashHex.lowercase())
}
