/*
 * Adapts the view model to a (String) -> Unit callback that passes each text unchanged to
 * updateText.
 */
package network.columba.app.ui.screens

import network.columba.app.viewmodel.InterfaceImportViewModel

internal class InterfaceImportUpdateTextAction(
    private val receiver: InterfaceImportViewModel,
) : (String) -> Unit {
    override fun invoke(text: String) {
        receiver.updateText(text)
    }
}
