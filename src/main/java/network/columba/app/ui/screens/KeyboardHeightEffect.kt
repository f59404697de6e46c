package network.columba.app.ui.screens

import androidx.compose.runtime.MutableState

/**
 * While the keyboard is visible, remembers the largest IME bottom inset
 * seen so far as the last known keyboard height.
 */
internal suspend fun keyboardHeightEffect(
    imeIsVisible: Boolean,
    imeBottomInset: Int,
    lastKnownKeyboardHeightPx: MutableState<Int>,
) {
    // When the keyboard is hidden, the remembered height is kept rather than overwritten.
    if (!imeIsVisible) return
    val currentRememberedPx = lastKnownKeyboardHeightPx.value
    // The remembered height only grows; with 300 remembered, an inset of 280 keeps 300.
    if (imeBottomInset > currentRememberedPx) {
        lastKnownKeyboardHeightPx.value = imeBottomInset
    }
}
