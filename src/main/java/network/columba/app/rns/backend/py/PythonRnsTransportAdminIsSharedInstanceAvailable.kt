/*
 * Treats a shared Reticulum instance as available when the running instance hosts it or is
 * connected to one; no instance, or a missing flag, counts as false.
 */
package network.columba.app.rns.backend.py

internal class PythonRnsTransportAdminIsSharedInstanceAvailable(
    private val admin: PythonRnsTransportAdmin,
) {
    suspend operator fun invoke(): Boolean {
        val rnsInstance = admin.runtime.reticulumInstance ?: return false
        val connected =
            rnsInstance.get("is_connected_to_shared_instance")?.toJava(Boolean::class.java)
                ?: false
        val isSharedInstance = rnsInstance.get("is_shared_instance")?.toJava(Boolean::class.java) ?: false
        return connected || isSharedInstance
    }
}
