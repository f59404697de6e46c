/*
 * Reports Reticulum's transport_enabled flag, or false when no instance exists or the reply is
 * null.
 */
package network.columba.app.rns.backend.py

internal suspend fun PythonRnsCore.isTransportEnabledBlock(): Boolean {
    val reticulum = runtime.reticulumInstance ?: return false
    val result = reticulum.callAttr("transport_enabled")
    return result?.toJava(Boolean::class.javaObjectType) ?: false
}
