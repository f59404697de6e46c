package network.columba.app.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Persisted row of the preferred propagation node pool, with metadata about the
 * last failure of the node.
 */
@Entity(tableName = "preferred_propagation_nodes")
data class PreferredPropagationNodeEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val destinationHash: String,
    val priority: Int = 0,
    /** One of the [NetworkRestrictionColumn] values. */
    val networkRestriction: String = NetworkRestrictionColumn.ANY,
    val enabled: Boolean = true,
    val displayName: String? = null,
    /** Public key of this node; null when it is not known. */
    val publicKey: String? = null,
    /** Code, explanation and time of the last failure, if any. */
    val lastFailureCode: Int? = null,
    val lastFailureExplanation: String? = null,
    val lastFailureAt: Long? = null,
) {
    /**
     * These strings are stored as-is in the networkRestriction column, so changing a value leaves
     * existing rows holding text that no longer matches any constant.
     */
    object NetworkRestrictionColumn {
        const val WIFI_ONLY = "WIFI_ONLY"
        const val CELLULAR_ONLY = "CELLULAR_ONLY"
        /**
         * Default for networkRestriction when a row is created without one.
         */
        const val ANY = "ANY"
    }
}
