/*
 * Clears a shown save-success flag after a 3000 ms pause; a flag that is already false returns at
 * once.
 */
package network.columba.app.ui.screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun resetSaveSuccessAfterDelay(showSaveSuccess: MutableState<Boolean>) {
    if (showSaveSuccess.value) {
        delay(3000)
        showSaveSuccess.value = false
    }
}
