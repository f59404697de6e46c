package network.columba.app.viewmodel

import network.columba.app.R

internal suspend fun InterfaceManagementViewModel.saveInterface() {
    try {
        // A malformed port is refused with its message on the field; nothing is stored.
        val checked = _configState.value.withPortErrors()
        _configState.value = checked
        if (checked.listenPortError != null || checked.targetPortError != null) return
        val config = configStateToInterfaceConfig(checked)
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
