package network.columba.app.rns.host.rnode

/** How the RNode bridge reaches the radio. */
enum class RNodeConnectionMode {
    CLASSIC,
    BLE,
}
