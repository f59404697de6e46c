/*
 * Wraps the view model's updateText as a plain String-to-Unit function, forwarding each argument
 * unchanged.
 */
package network.columba.app.ui.screens

import network.columba.app.viewmodel.InterfaceImportViewModel

internal class UpdateTextRef(private val receiver: InterfaceImportViewModel) : Function1<String, Unit> {
    override operator fun invoke(p1: String) {
        receiver.updateText(p1)
    }
}
