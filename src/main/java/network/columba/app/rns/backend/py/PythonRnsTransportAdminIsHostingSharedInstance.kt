package network.columba.app.rns.backend.py

/**
 * True when the Reticulum instance is itself the shared instance, not merely
 * connected to one.
 */
internal class PythonRnsTransportAdminIsHostingSharedInstance(
    private val admin: PythonRnsTransportAdmin,
) {
    suspend operator fun invoke(): Boolean {
        // With no Reticulum instance yet, or a null attribute, the answer is false.
        val rnsInstance = admin.runtime.reticulumInstance ?: return false
        return rnsInstance.get("is_shared_instance")?.toJava(Boolean::class.java) ?: false
    }
}
