/*
 * Acts as a collector that, for each received list, keeps only enabled TCPClient entities whose
 * configJson sets bootstrap_only to true, then forwards their names downstream. An entity whose
 * JSON cannot be parsed is logged and treated as not bootstrap-only.
 */
package network.columba.app.repository

import android.util.Log

import kotlinx.coroutines.flow.FlowCollector

import network.columba.app.data.database.entity.InterfaceEntity

import org.json.JSONObject

/** Extracts names of enabled TCPClient entries with bootstrap_only=true from each emitted entity list. */
internal class BootstrapNameCollector<T>(
    private val downstream: FlowCollector<List<String>>,
) : FlowCollector<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        val entities = value as List<InterfaceEntity>
        val names =
            entities
                .filter { entity ->
                    entity.type == "TCPClient" &&
                        entity.enabled &&
                        try {
                            // optBoolean yields false when the key is missing, so only an explicit
                            // true selects the entity.
                            JSONObject(
                                entity.configJson,
                            ).optBoolean("bootstrap_only", false)
                        } catch (e: Exception) {
                            Log.v("InterfaceRepository", "Failed to parse configJson for ${entity.name}", e)
                            false
                        }
                }.map { it.name }
        // An empty list is still emitted when nothing matches.
        downstream.emit(names)
    }
}
