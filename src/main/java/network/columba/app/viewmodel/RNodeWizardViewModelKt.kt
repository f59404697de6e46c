package network.columba.app.viewmodel

import network.columba.app.data.model.DiscoveredRNode

// LoRa defaults
private const val DEFAULT_INTERFACE_NAME = "RNode LoRa"

/** The interface takes the chosen device's name while it still has the default one; a name the user gave stays. */
internal fun RNodeWizardState.interfaceNameAfterSelecting(device: DiscoveredRNode): String =
    if (interfaceName == DEFAULT_INTERFACE_NAME || interfaceName.isBlank()) device.name else interfaceName
