package network.columba.app.rns.host.ble.bridge

// The side with the larger MTU takes the central role; on a tie the smaller identity becomes central.
internal fun preferredBleRole(
    centralMtu: Int,
    peripheralMtu: Int,
    localIdentity: String,
    peerIdentity: String,
): PreferredBleRole {
    return when {
        centralMtu > peripheralMtu -> PreferredBleRole.CENTRAL
        peripheralMtu > centralMtu -> PreferredBleRole.PERIPHERAL
        // On equal MTUs, strings compare lexicographically: "a1" vs "b2" gives CENTRAL, identical
        // identities give PERIPHERAL.
        localIdentity < peerIdentity -> PreferredBleRole.CENTRAL
        else -> PreferredBleRole.PERIPHERAL
    }
}
