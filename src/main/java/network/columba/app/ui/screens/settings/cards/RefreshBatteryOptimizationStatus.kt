/*
 * Passes the context and both state holders unchanged to refreshStatus; because the function
 * suspends, callers must run it inside a coroutine.
 */
package network.columba.app.ui.screens.settings.cards

import android.content.Context

import androidx.compose.runtime.MutableState

internal suspend fun refreshBatteryOptimizationStatus(
    context: Context,
    isExempted: MutableState<Boolean>,
    isCheckingStatus: MutableState<Boolean>,
) {
    refreshStatus(context, isExempted, isCheckingStatus)
}
