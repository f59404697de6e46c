/*
 * Orders discovered interfaces by the distance the view model's haversineDistance returns from one
 * fixed user position, ascending.
 */
package network.columba.app.viewmodel

import network.columba.app.rns.api.model.DiscoveredInterface

/**
 * Comparator for sorting interfaces by distance from user's location.
 */
class DistanceComparator(
    private val model: DiscoveredInterfacesViewModel,
    private val userLat: Double,
    private val userLon: Double,
) : Comparator<DiscoveredInterface> {
    override fun compare(
        a: DiscoveredInterface,
        b: DiscoveredInterface,
    ): Int {
        // Both interfaces need non-null latitude and longitude, or the !! throws a
        // NullPointerException.
        val distA = model.haversineDistance(userLat, userLon, a.latitude!!, a.longitude!!)
        val distB = model.haversineDistance(userLat, userLon, b.latitude!!, b.longitude!!)
        return compareValues(distA, distB)
    }
}
