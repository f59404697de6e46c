/*
 * Cleanup handle for a Compose DisposableEffect: dispose unregisters the given lifecycle observer
 * from its owner, so it stops receiving events.
 */
package network.columba.app.ui.screens.settings.cards

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class NetworkInterfacesSectionDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
