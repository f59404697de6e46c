package network.columba.app.ui.screens.flasher

import network.columba.app.viewmodel.PyxisUpdaterViewModel

// Clear flash error
fun onClearErrorAndNavigateBack(viewModel: PyxisUpdaterViewModel): () -> Unit =
    viewModel::clearFlashError
