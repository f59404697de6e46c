package network.columba.app.service

/**
 * Shutdown the Reticulum core library.
 *
 * Returns the shutdown result value, or null if the shutdown failed.
 */
internal suspend fun InterfaceConfigManager.shutdownRnsCore(): Any? =
    rnsCore.shutdown().getOrNull()
