/*
 * Copies the core's transport-enabled state into the model's flag; any failure is logged and
 * leaves the old value.
 */
package network.columba.app.viewmodel

import android.util.Log

internal class AnnounceStreamViewModelTransportCheck(
    private val model: AnnounceStreamViewModel,
) {
    suspend fun run() {
        try {
            model._isTransportEnabled.value = model.rnsCore.isTransportEnabled()
        } catch (e: Exception) {
            Log.w("AnnounceStreamViewModel", "Failed to check transport status", e)
        }
    }
}
