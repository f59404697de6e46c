package network.columba.app.viewmodel

import network.columba.app.R

internal suspend fun InterfaceManagementViewModel.saveInterface() {
    try {
        val config = configStateToInterfaceConfig(_configState.value)
        val editingId = _state.value.editingInterface?.id

        // An interface being edited is updated in place; otherwise a new one is added
        if (editingId != null) {
            interfaceRepository.updateInterface(editingId, config)
            showSuccess(UiMessage.Text(R.string.iface_updated))
        } else {
            interfaceRepository.insertInterface(config)
            showSuccess(UiMessage.Text(R.string.iface_added))
        }

        // Runs only after the repository write succeeds, so a failed save never syncs.
        syncNativeInterfaces()

        // If any earlier step throws, the dialog stays open.
        hideDialog()
    } catch (e: Exception) {
        showError(UiMessage.Text(R.string.iface_save_failed, listOf(e.message ?: "null")))
    }
}
