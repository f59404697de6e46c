package network.columba.app.ui.screens

import network.columba.app.data.model.InterfaceType
import network.columba.app.viewmodel.AnnounceStreamViewModel

/**
 * The returned lambda keeps a reference to the view model it forwards to.
 */
@Suppress("ktlint:standard:function-naming")
fun UpdateSelectedInterfaceTypes(
    announceStreamViewModel: AnnounceStreamViewModel,
): (Set<InterfaceType>) -> Unit = { types -> announceStreamViewModel.updateSelectedInterfaceTypes(types) }
