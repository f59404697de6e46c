/*
 * Reports whether the Python Reticulum runtime will autoconnect discovered interfaces by calling a
 * class-level method on the Reticulum class taken from the admin's runtime module. The answer
 * falls back to false when the class or the result is missing. Two name-mangled private class
 * attributes are read only to go into an info log line next to the answer.
 */
package network.columba.app.rns.backend.py

import android.util.Log

internal class PythonRnsTransportAdminIsDiscoveryEnabled(
    private val admin: PythonRnsTransportAdmin,
) {
    suspend operator fun invoke(): Boolean {
        val reticulumClass = admin.runtime.rnsModule.get("Reticulum")
        // Asks `Reticulum.should_autoconnect_discovered_interfaces()`; a missing
        // class or a null answer counts as disabled.
        val result =
            when {
                reticulumClass == null -> false
                else ->
                    reticulumClass
                        .callAttr("should_autoconnect_discovered_interfaces")
                        ?.toJava(Boolean::class.java)
                        ?: false
            }
        // Diagnostic: log the raw private Reticulum class attributes next to the result.
        val rawAttr =
            runCatching { reticulumClass?.get("_Reticulum__autoconnect_discovered_interfaces")?.toString() }
                .getOrNull()
        // Each attribute read is wrapped in runCatching, so a failed lookup logs null instead of
        // throwing and never changes the returned result.
        val discoverAttr =
            runCatching { reticulumClass?.get("_Reticulum__discover_interfaces")?.toString() }
                .getOrNull()
        Log.i(
            "PythonRnsTransportAdmin",
            "isDiscoveryEnabled() → $result " +
                "(_Reticulum__autoconnect_discovered_interfaces=$rawAttr, " +
                "_Reticulum__discover_interfaces=$discoverAttr)",
        )
        return result
    }
}
