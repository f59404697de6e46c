/*
 * Passes each received Set<NodeType> straight to the view model's updateSelectedNodeTypes, so it
 * can be used as a plain function.
 */
package network.columba.app.ui.screens

import network.columba.app.rns.api.model.NodeType
import network.columba.app.viewmodel.AnnounceStreamViewModel

internal class UpdateSelectedNodeTypes(
    private val viewModel: AnnounceStreamViewModel,
) : (Set<NodeType>) -> Unit {
    override fun invoke(nodeTypes: Set<NodeType>) = viewModel.updateSelectedNodeTypes(nodeTypes)
}
