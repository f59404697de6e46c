package network.columba.app.ui.components

import network.columba.app.viewmodel.UiMessage

/** Row data for a propagation node. */
data class PropagationNodeRow(
    val destinationHash: String,
    val displayName: String,
    val networkRestriction: String,
    val isActive: Boolean = false,
    val failureReason: UiMessage? = null,
    val failureAtMs: Long? = null,
    val failureCode: Int? = null,
)
