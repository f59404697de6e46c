package network.columba.app.ui.screens

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.delay

/**
 * Updates [ProduceStateScope.value] to the current wall-clock time once per second while
 * [connectedAt] is set, [endedAt] is null and [isActiveAttempt] is true; otherwise returns
 * without changing the value.
 */
internal suspend fun ProduceStateScope<Long>.tickNow(
    connectedAt: Long?,
    endedAt: Long?,
    isActiveAttempt: Boolean,
) {
    // The parameters never change inside the loop, so once entered it runs until the producing
    // coroutine is cancelled.
    while (connectedAt != null && endedAt == null && isActiveAttempt) {
        delay(1_000L)
        value = System.currentTimeMillis()
    }
}
