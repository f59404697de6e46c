/*
 * Adapts the view model to an (Int) -> Unit callback that passes the index unchanged to toggle.
 */
package network.columba.app.ui.screens

import network.columba.app.viewmodel.InterfaceImportViewModel

internal class InterfaceImportToggleAction(
    private val receiver: InterfaceImportViewModel,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        receiver.toggle(index)
    }
}
