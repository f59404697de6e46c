package network.columba.app.ui.screens

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Disposable that removes a [LifecycleEventObserver] from a [LifecycleOwner] on dispose.
 */
class ObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        // Removing the observer here stops lifecycle events reaching it after the effect is
        // disposed.
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
