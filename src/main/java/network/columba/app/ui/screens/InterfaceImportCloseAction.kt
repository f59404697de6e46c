/*
 * Adapts the view model to a () -> Unit callback: each invoke calls close on the receiver.
 */
package network.columba.app.ui.screens

import network.columba.app.viewmodel.InterfaceImportViewModel

internal class InterfaceImportCloseAction(
    private val receiver: InterfaceImportViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.close()
    }
}
