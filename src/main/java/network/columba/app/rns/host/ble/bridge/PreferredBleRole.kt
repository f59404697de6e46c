package network.columba.app.rns.host.ble.bridge

/** Which side of a doubly connected pair keeps its link. */
enum class PreferredBleRole {
    CENTRAL,
    PERIPHERAL,
}
