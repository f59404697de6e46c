/*
 * Removes the given destination hex hash from the core's blockedDestinations and returns nothing.
 */
package network.columba.app.rns.backend.py

internal class PythonRnsCoreUnblockDestinationAction(
    private val core: PythonRnsCore,
    private val destinationHashHex: String,
) {
    suspend operator fun invoke() {
        core.blockedDestinations.remove(destinationHashHex)
    }
}
