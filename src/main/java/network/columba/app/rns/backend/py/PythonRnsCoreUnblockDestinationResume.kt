package network.columba.app.rns.backend.py

internal class PythonRnsCoreUnblockDestinationResume(
    private val core: PythonRnsCore,
    private val destinationHashHex: String,
) {
    /**
     * Calls unblockDestination again with the same hash and returns its result untyped.
     */
    suspend fun invokeSuspend(): Any? = core.unblockDestination(destinationHashHex)
}
