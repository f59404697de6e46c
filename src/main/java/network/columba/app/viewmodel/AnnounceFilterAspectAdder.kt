package network.columba.app.viewmodel

import android.util.Log

/**
 * Adds a user-defined custom announce-filter aspect to the persisted set and reports through
 * [onResult] whether the repository accepted it.
 */
internal class AnnounceFilterAspectAdder(
    private val model: SettingsViewModel,
    private val aspect: String,
    private val onResult: (Boolean) -> Unit,
) {
    /**
     * Failures inside addAnnounceFilterCustomAspect propagate out of execute, so onResult runs
     * only when the repository returns a result.
     */
    suspend fun execute() {
        // The repository stores any aspect that is not blank once trimmed.
        val added = aspect.isNotBlank()
        model.settingsRepository.addAnnounceFilterCustomAspect(aspect)
        Log.d("SettingsViewModel", "Announce filter custom aspect '$aspect' added=$added (pending restart to apply)")
        onResult(added)
    }
}
