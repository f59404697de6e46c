/*
 * Wraps a lifecycle owner and an observer as a Compose DisposableEffect result, so the observer is
 * detached from that owner when the effect is disposed.
 */
package network.columba.app.ui.screens.settings.cards

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class BatteryOptimizationObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    /**
     * Without this removal, the lifecycle keeps delivering events to the observer after the effect
     * has left composition.
     */
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
