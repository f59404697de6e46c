/*
 * Builds the card for one discovered interface at a given lazy-list index. Hop distance and
 * autoconnect state come from the view model on each composition. The three click handlers are
 * action objects kept by remember and rebuilt only when one of their keys changes. Everything then
 * goes to DiscoveredInterfaceCard.
 */
package network.columba.app.ui.screens

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ClipboardManager
import network.columba.app.rns.api.model.DiscoveredInterface
import network.columba.app.viewmodel.DiscoveredInterfacesViewModel

/** Item content that renders a card for each discovered interface. */
class DiscoveredInterfaceItemContent(
  private val items: List<DiscoveredInterface>,
  private val viewModel: DiscoveredInterfacesViewModel,
  private val onNavigateToTcpClientWizard: (String, String, String?, String?, String?) -> Unit,
  private val context: Context,
  private val clipboardManager: ClipboardManager,
  private val onNavigateToRNodeWizardWithParams: (String, String, String?, Boolean) -> Unit,
) {
  @Composable
  fun invoke(
    scope: LazyItemScope,
    index: Int,
  ) {
    // The index must lie within items; an out-of-range index throws.
    val discoveredInterface = items[index]
    val reachableOn = discoveredInterface.reachableOn
    // Called again on every recomposition, because its result is not remembered.
    val hops = viewModel.calculateDistance(discoveredInterface)
    val isAutoconnected = viewModel.isAutoconnected(discoveredInterface)
    // reachableOn is also a key, so a changed value yields a new wizard action.
    val onLoadTcpWizard = remember(discoveredInterface, reachableOn, onNavigateToTcpClientWizard, context) {
      TcpClientWizardAction(discoveredInterface, reachableOn, onNavigateToTcpClientWizard, context)
    }
    val onCopyInterface = remember(context, discoveredInterface, clipboardManager) {
      CopyInterfaceAction(context, discoveredInterface, clipboardManager)
    }
    val onAutoFillRNodeWizard = remember(onNavigateToRNodeWizardWithParams, discoveredInterface) {
      RNodeWizardAction(onNavigateToRNodeWizardWithParams, discoveredInterface)
    }
    DiscoveredInterfaceCard(
      iface = discoveredInterface,
      distance = hops,
      isAutoconnected = isAutoconnected,
      onLoadTcpWizard = onLoadTcpWizard,
      onCopyInterface = onCopyInterface,
      onAutoFillRNodeWizard = onAutoFillRNodeWizard,
    )
  }
}
