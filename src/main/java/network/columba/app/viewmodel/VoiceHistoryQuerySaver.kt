package network.columba.app.viewmodel

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.Flow

/**
 * Persist the voice-history search query on every emission so it survives
 * process death.
 */
internal suspend fun saveVoiceHistoryQuery(
    voiceSearchQuery: Flow<String>,
    savedStateHandle: SavedStateHandle,
) {
    // Each emission overwrites the value stored under this key, so only the latest query is kept.
    voiceSearchQuery.collect { query ->
        savedStateHandle["voice_history_query"] = query
    }
}
