/*
 * Ends a Compose disposable effect by clearing the window's keep-screen-on flag; a null window is
 * left alone.
 */
package network.columba.app.ui.screens.flasher.steps

import android.view.Window

import androidx.compose.runtime.DisposableEffectResult

internal class FlashProgressStepDispose(
    private val window: Window?,
) : DisposableEffectResult {
    override fun dispose() {
        window?.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
