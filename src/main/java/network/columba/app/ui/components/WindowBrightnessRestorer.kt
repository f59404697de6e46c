package network.columba.app.ui.components

import android.view.Window
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult

// Restores the window's brightness and drops the keep-screen-on flag when disposed
class WindowBrightnessRestorer(private val window: Window, private val originalBrightness: Float) : DisposableEffectResult {
    override fun dispose() {
        val params = window.attributes
        params.screenBrightness = originalBrightness
        // Assigning the attributes back is what applies the new brightness, since editing params
        // alone does not update the window.
        window.attributes = params
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
