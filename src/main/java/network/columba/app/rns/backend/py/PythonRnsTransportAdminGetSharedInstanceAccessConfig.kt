/*
 * Derives the shared-instance access config from the runtime's Reticulum instance.
 */
package network.columba.app.rns.backend.py

suspend fun PythonRnsTransportAdmin.getSharedInstanceAccessConfig(): String? =
    sharedInstanceAccessConfig(runtime.reticulumInstance)
