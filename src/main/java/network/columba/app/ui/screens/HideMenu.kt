/*
 * Callable that closes a menu by setting its shared visibility state to false.
 */
package network.columba.app.ui.screens

import androidx.compose.runtime.MutableState

private class HideMenu(
    private val showMenu: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showMenu.value = false
    }
}
