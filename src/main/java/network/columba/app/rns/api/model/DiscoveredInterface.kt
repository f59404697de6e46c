/*
 * Holds one interface found through discovery and builds a list of them from the JSON text the
 * event bridge sends. parseFromJson walks the array by index and skips entries that are not
 * objects or have no name. It maps the snake_case keys onto fields, with "sf" and "cr" for
 * spreading factor and coding rate. Two helpers turn an absent key or a JSON null into a Kotlin
 * null.
 */
package network.columba.app.rns.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.json.JSONArray
import org.json.JSONObject

/**
 * An interface that another node announced through interface discovery. Radio figures are set
 * only for RNode-type interfaces, and the position only when the announcer shared one.
 */
@Parcelize
data class DiscoveredInterface(
    val name: String,
    val type: String,
    val status: String? = null,
    val transportId: String? = null,
    val networkId: String? = null,
    val hops: Int? = null,
    val lastHeard: Long? = null,
    val value: Int? = null,
    val reachableOn: String? = null,
    val port: Int? = null,
    val frequency: Long? = null,
    val bandwidth: Int? = null,
    val spreadingFactor: Int? = null,
    val codingRate: Int? = null,
    val modulation: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val height: Double? = null,
    val ifacNetname: String? = null,
    val ifacNetkey: String? = null,
) : Parcelable {
    companion object {
        /** Reads the JSON list the event bridge serializes; entries without a name are skipped. */
        fun parseFromJson(json: String): List<DiscoveredInterface> {
            // Throws JSONException when the text is not a JSON array; nothing here catches it.
            val array = JSONArray(json)
            // mapNotNull drops the skipped entries, so the list can be shorter than the array. An
            // empty array gives an empty list.
            return (0 until array.length()).mapNotNull { i ->
                val o = array.optJSONObject(i) ?: return@mapNotNull null
                val name = o.str("name") ?: return@mapNotNull null
                DiscoveredInterface(
                    name = name,
                    type = o.str("type") ?: "",
                    status = o.str("status"),
                    transportId = o.str("transport_id"),
                    networkId = o.str("network_id"),
                    hops = o.num("hops")?.toInt(),
                    lastHeard = o.num("last_heard")?.toLong(),
                    value = o.num("value")?.toInt(),
                    reachableOn = o.str("reachable_on"),
                    port = o.num("port")?.toInt(),
                    frequency = o.num("frequency")?.toLong(),
                    bandwidth = o.num("bandwidth")?.toInt(),
                    spreadingFactor = o.num("sf")?.toInt(),
                    codingRate = o.num("cr")?.toInt(),
                    modulation = o.str("modulation"),
                    latitude = o.num("latitude")?.toDouble(),
                    longitude = o.num("longitude")?.toDouble(),
                    height = o.num("height")?.toDouble(),
                    ifacNetname = o.str("ifac_netname"),
                    ifacNetkey = o.str("ifac_netkey"),
                )
            }
        }

        /**
         * isNull is true both for a missing key and for JSON null, so both give null. Any other
         * value, a number included, comes back in its string form through optString.
         */
        private fun JSONObject.str(key: String): String? = if (isNull(key)) null else optString(key)

        /**
         * A present value that is not a number, such as the string "5", gives null rather than
         * throwing. Callers then narrow the result, so a hops value of 2.7 becomes 2 through
         * toInt.
         */
        private fun JSONObject.num(key: String): Number? = if (isNull(key)) null else opt(key) as? Number
    }
}
