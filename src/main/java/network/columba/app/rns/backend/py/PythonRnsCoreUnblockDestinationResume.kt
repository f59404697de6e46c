package network.columba.app.rns.backend.py

internal class PythonRnsCoreUnblockDestinationResume(
    private val core: PythonRnsCore,
) {
    /**
     * Calls unblockDestination with null in place of a hash and returns its result untyped.
     */
    suspend fun invokeSuspend(): Any? = core.unblockDestination(null)
}
