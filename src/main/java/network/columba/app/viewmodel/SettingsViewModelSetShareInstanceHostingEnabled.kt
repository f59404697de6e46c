/*
 * Stores the share-instance hosting flag through settingsRepository only; nothing here applies it
 * now.
 */
package network.columba.app.viewmodel

import android.util.Log

internal suspend fun SettingsViewModel.setShareInstanceHostingEnabled(enabled: Boolean) {
    settingsRepository.saveShareInstanceHostingEnabled(enabled)
    Log.d("SettingsViewModel", "Share-instance hosting preference set to $enabled (pending restart to apply)")
}
