/*
 * Pairs a node type string with an integer count.
 */
package network.columba.app.data.db.dao

data class NodeTypeCount(
    val nodeType: String,
    val count: Int,
)
