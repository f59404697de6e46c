/*
 * Wraps the view model's clearFlashError as a no-argument callback.
 */
package network.columba.app.ui.screens.flasher

import network.columba.app.viewmodel.PyxisUpdaterViewModel

fun onClearError(viewModel: PyxisUpdaterViewModel): () -> Unit =
    viewModel::clearFlashError
