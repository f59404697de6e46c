package network.columba.app.rns.backend.py

internal class PythonRnsCoreUnblackholeIdentityResume(
    private val core: PythonRnsCore,
    private val identityHashHex: String,
) {
    /**
     * Calls unblackholeIdentity again with the same hash and returns its result untyped.
     */
    suspend fun invokeSuspend(): Any? = core.unblackholeIdentity(identityHashHex)
}
