/*
 * Wraps an InterfaceImportViewModel as a no-argument function, so callers can pass the import
 * action as a plain callback.
 */
package network.columba.app.ui.screens

import network.columba.app.viewmodel.InterfaceImportViewModel

// Function reference to InterfaceImportViewModel.importSelected()
private class ImportSelectedFunction(private val receiver: InterfaceImportViewModel) : () -> Unit {
    /**
     * Each call forwards to the same held view model.
     */
    override fun invoke() = receiver.importSelected()
}
