package network.columba.app.viewmodel

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.Flow

/**
 * Persist the active messages/voice segment selection on every emission so
 * the user's selected tab survives process death.
 */
internal suspend fun saveSelectedSegment(
    segments: Flow<ChatsSegment>,
    savedStateHandle: SavedStateHandle,
) {
    // Stored as the segment's name string, so restoring it must map that string back to a
    // ChatsSegment.
    segments.collect { segment ->
        savedStateHandle["chats_selected_segment"] = segment.name
    }
}
