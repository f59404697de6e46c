/*
 * Pairs a nullable thread header with an integer reply count.
 */
package network.columba.app.ui.model

data class ThreadViewUi(
    val header: ThreadHeaderUi?,
    val replyCount: Int,
)
