package network.columba.app.ui.screens

import network.columba.app.rns.api.model.NodeType
import network.columba.app.viewmodel.AnnounceStreamViewModel

@Suppress("ktlint:standard:function-naming")
fun UpdateSelectedNodeTypes(
    announceStreamViewModel: AnnounceStreamViewModel,
): (Set<NodeType>) -> Unit = { types -> announceStreamViewModel.updateSelectedNodeTypes(types) }
