/*
 * Deletes a stored interface by id, reports the outcome to the user and resyncs native interfaces
 * only after the delete succeeds.
 */
package network.columba.app.viewmodel

import network.columba.app.R
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun InterfaceManagementViewModel.deleteInterfaceBody(id: Long) {
    try {
        interfaceRepository.deleteInterface(id)
        showSuccess(UiMessage.Text(R.string.iface_deleted))
        syncNativeInterfaces()
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation is not shown as a failed delete.
        throw e
    } catch (e: Exception) {
        showError(UiMessage.Text(R.string.iface_delete_failed, listOf(e.message ?: "null")))
    }
}
