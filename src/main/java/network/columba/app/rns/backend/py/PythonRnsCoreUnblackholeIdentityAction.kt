/*
 * Removes the given identity hex hash from the core's blackholedIdentities and returns nothing.
 */
package network.columba.app.rns.backend.py

internal class PythonRnsCoreUnblackholeIdentityAction(
    private val core: PythonRnsCore,
    private val identityHashHex: String,
) {
    suspend operator fun invoke() {
        core.blackholedIdentities.remove(identityHashHex)
    }
}
