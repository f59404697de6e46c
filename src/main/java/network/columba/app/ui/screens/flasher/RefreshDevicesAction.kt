package network.columba.app.ui.screens.flasher

import network.columba.app.viewmodel.PyxisUpdaterViewModel

// Action callbacks
fun onRefreshDevices(viewModel: PyxisUpdaterViewModel): () -> Unit =
    viewModel::refreshDevices
