package network.columba.app.rns.backend.py

internal class PythonRnsCoreUnblockIdentityResume(
    private val core: PythonRnsCore,
) {
    /**
     * Calls unblockIdentity with null in place of a hash and returns its result untyped.
     */
    suspend fun invokeSuspend(): Any? = core.unblockIdentity(null)
}
