package network.columba.app

import androidx.compose.runtime.MutableState

/**
 * graphReady is only set to true here and never back to false.
 */
internal class GraphReadyNavigation(
    private val currentRoute: String?,
    private val graphReady: MutableState<Boolean>
) {
    public suspend operator fun invoke() {
        // A non-null route means the navigation graph is attached
        if (currentRoute != null) {
            graphReady.value = true
        }
    }
}
