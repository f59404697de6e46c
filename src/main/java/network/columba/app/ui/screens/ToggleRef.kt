/*
 * Wraps the view model's toggle as a plain Int-to-Unit function, forwarding each argument
 * unchanged.
 */
package network.columba.app.ui.screens

import network.columba.app.viewmodel.InterfaceImportViewModel

internal class ToggleRef(private val receiver: InterfaceImportViewModel) : Function1<Int, Unit> {
    override operator fun invoke(p1: Int) {
        receiver.toggle(p1)
    }
}
