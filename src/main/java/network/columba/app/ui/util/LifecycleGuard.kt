package network.columba.app.ui.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Utility for checking lifecycle state.
 *
 * Globally, we treat UI as "active" only from STARTED onwards.
 */
object LifecycleGuard {
    /**
     * Whether the lifecycle should be considered active for window-level effects.
     */
    fun isActiveForWindows(lifecycleOwner: LifecycleOwner): Boolean =
        lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    /**
     * Whether the lifecycle should be considered active for window-level effects.
     */
    fun isActiveForWindows(lifecycle: Lifecycle): Boolean =
        lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    /**
     * Lifecycle-state variant for `Lifecycle.State` usages.
     */
    fun isStateActiveForWindows(state: Lifecycle.State): Boolean =
        state.isAtLeast(Lifecycle.State.STARTED)
}
