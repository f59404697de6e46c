package network.reticulum.interfaces.spp

/**
 * Open an outbound or accept a single inbound connection, based on [serverMode]; null when an accept is cancelled.
 */
internal suspend fun SppInterface.openConnection(): SppConnection? =
	if (serverMode) driver.accept("Reticulum SPP", SppInterface.SPP_UUID, secure)
	else driver.connect(targetAddress, secure)
