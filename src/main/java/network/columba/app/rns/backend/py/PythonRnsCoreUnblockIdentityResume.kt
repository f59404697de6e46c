package network.columba.app.rns.backend.py

internal class PythonRnsCoreUnblockIdentityResume(
    private val core: PythonRnsCore,
    private val identityHashHex: String,
) {
    /**
     * Calls unblockIdentity again with the same hash and returns its result untyped.
     */
    suspend fun invokeSuspend(): Any? = core.unblockIdentity(identityHashHex)
}
