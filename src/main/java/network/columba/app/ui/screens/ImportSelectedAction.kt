/*
 * Wraps the import view model's importSelected call as a no-argument function object, usable
 * wherever a plain callback is expected.
 */
package network.columba.app.ui.screens

import network.columba.app.viewmodel.InterfaceImportViewModel

internal class ImportSelectedAction(private val importViewModel: InterfaceImportViewModel) : () -> Unit {
    override fun invoke() {
        importViewModel.importSelected()
    }
}
