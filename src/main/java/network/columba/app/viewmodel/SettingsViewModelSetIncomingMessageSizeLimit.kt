package network.columba.app.viewmodel

import android.util.Log
import network.columba.app.rns.host.persistence.ReticulumConfigSnapshot

/**
 * Update incoming message size limit (accepts messages up to this size).
 *
 * Also applies it to the LXMF layer and to the Reticulum config snapshot.
 */
internal suspend fun SettingsViewModel.setIncomingMessageSizeLimit(limitKb: Int) {
    settingsRepository.saveIncomingMessageSizeLimitKb(limitKb)
    Log.d("SettingsViewModel", "Incoming message size limit set to: ${limitKb}KB")
    rnsLxmf.setIncomingMessageSizeLimit(limitKb)
    // The snapshot takes a Long, so the Int is widened. The value stays in kilobytes and is not
    // converted to bytes.
    ReticulumConfigSnapshot.updateIncomingMessageSizeLimitKb(context, limitKb.toLong())
}
