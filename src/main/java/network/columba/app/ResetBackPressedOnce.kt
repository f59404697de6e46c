/*
 * Clears the back-pressed-once flag two seconds after it was set; does nothing if it is unset.
 */
package network.columba.app

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun resetBackPressedOnce(backPressedOnce: MutableState<Boolean>) {
    if (backPressedOnce.value) {
        delay(2000)
        backPressedOnce.value = false
    }
}
