/*
 * Shows the overlay by setting the shared flag to true. The coroutine scope is ignored.
 */
package network.columba.app.ui.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** Marks the reaction mode overlay as visible. */
private class ReactionModeOverlayVisibility(
    private val visible: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Writing the state notifies its Compose readers.
        visible.value = true
    }
}
