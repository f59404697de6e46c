/*
 * Checks how preferred propagation nodes and interfaces are matched to the current transport. An
 * entry is usable when its network restriction allows that transport, and input order decides
 * ties. When no listed node is left, PreferredNodePolicy.resolve falls back to LegacyAuto.
 */
package network.columba.app.rns.host.manager

import network.columba.app.rns.api.model.InterfaceConfig
import network.columba.app.rns.api.model.NetworkRestriction
import org.junit.Assert.assertEquals
import org.junit.Test

class PreferredNodePolicyTest {
    private val wifiNode = PreferredNode("aa", NetworkRestriction.WIFI_ONLY)
    private val anyNode = PreferredNode("bb", NetworkRestriction.ANY)

    @Test
    fun firstReachableNodeForTheTransportWinsElseAutoSelect() {
        assertEquals(PropagationNodeSelection.FromList("aa"), PreferredNodePolicy.resolve(listOf(wifiNode, anyNode), CurrentTransport.WIFI_LIKE))
        // On CELLULAR the WIFI_ONLY node is skipped, so the ANY node wins.
        assertEquals(PropagationNodeSelection.FromList("bb"), PreferredNodePolicy.resolve(listOf(wifiNode, anyNode), CurrentTransport.CELLULAR))
        // With both hashes in the third argument, no node remains and the result is LegacyAuto.
        assertEquals(PropagationNodeSelection.LegacyAuto, PreferredNodePolicy.resolve(listOf(wifiNode, anyNode), CurrentTransport.WIFI_LIKE, setOf("aa", "bb")))
    }

    @Test
    fun interfacesAreFilteredByTheirNetworkRestriction() {
        val wifi = InterfaceConfig.AutoInterface(networkRestriction = NetworkRestriction.WIFI_ONLY)
        val cellular = InterfaceConfig.AutoInterface(name = "c", networkRestriction = NetworkRestriction.CELLULAR_ONLY)
        val any = InterfaceConfig.AutoInterface(name = "a", networkRestriction = NetworkRestriction.ANY)
        // The same filtering works as a plain function and as an extension, and both keep the
        // input order.
        assertEquals(listOf(cellular, any), filterByTransport(listOf(wifi, cellular, any), CurrentTransport.CELLULAR))
        assertEquals(listOf(wifi, any), listOf(wifi, cellular, any).filterByTransport(CurrentTransport.WIFI_LIKE))
    }
}
