package network.columba.app

import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.viewmodel.SharedImageViewModel
import network.columba.app.viewmodel.SharedTextViewModel

/**
 * FlowCollector that clears shared content ViewModels when the user navigates away from
 * both the Chats tab and the Contacts tab. Only clears if content was never assigned to a
 * specific destination.
 */
class RouteTrackingCollector(
    private val sharedTextViewModel: SharedTextViewModel,
    private val sharedImageViewModel: SharedImageViewModel,
    private val lastRoute: MutableState<String?>,
) : FlowCollector<NavBackStackEntry> {
    /**
     * Emissions only compare against the previous route; moving between Chats and Contacts never
     * clears shared content.
     */
    override suspend fun emit(value: NavBackStackEntry) {
        val currentRoute = value.destination.route
        val wasOnPickDestinationScreen =
            lastRoute.value == Screen.Chats.route || lastRoute.value == Screen.Contacts.route
        val isOnPickDestinationScreen =
            currentRoute == Screen.Chats.route || currentRoute == Screen.Contacts.route
        // Clears once, on the step out of Chats or Contacts; a null route counts as leaving.
        if (wasOnPickDestinationScreen && !isOnPickDestinationScreen) {
            // User navigated away from both Chats and Contacts - clear if unassigned
            sharedTextViewModel.clearIfUnassigned()
            sharedImageViewModel.clearIfUnassigned()
        }
        // Stored after the comparison, so the next emission compares against this route.
        lastRoute.value = currentRoute
    }
}
