package network.columba.app.viewmodel

// LoRa defaults
private const val DEFAULT_INTERFACE_NAME = "RNode LoRa"
