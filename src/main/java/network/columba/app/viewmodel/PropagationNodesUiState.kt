/*
 * Holds one snapshot of the propagation-node screen: preferred rows, active relay and import flag.
 */
package network.columba.app.viewmodel

import network.columba.app.ui.components.PropagationNodeRow

/**
 * All-default values form the initial state before the source flows emit.
 */
data class PropagationNodesUiState(
    val list: List<PropagationNodeRow> = emptyList(),
    val activeHash: String? = null,
    val activeName: String? = null,
    val canImportCurrent: Boolean = false,
)
