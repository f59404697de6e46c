package network.columba.app.viewmodel

/**
 * Reads the current RSSI of the RNode from the config manager.
 */
internal suspend fun RNodeWizardViewModel.readRnodeRssi(): Int = configManager.getRNodeRssi()
