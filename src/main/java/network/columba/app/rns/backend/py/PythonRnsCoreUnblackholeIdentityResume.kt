package network.columba.app.rns.backend.py

internal class PythonRnsCoreUnblackholeIdentityResume(
    private val core: PythonRnsCore,
) {
    /**
     * Calls unblackholeIdentity with null in place of a hash and returns its result untyped.
     */
    suspend fun invokeSuspend(): Any? = core.unblackholeIdentity(null)
}
