package network.columba.app.ui.screens

import android.view.Window
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult

// Restores the window brightness and drops the keep-screen-on flag when the effect leaves composition.
internal class RestoreBrightnessEffect(
    private val window: Window,
    private val originalBrightness: Float,
) : DisposableEffectResult {
    override fun dispose() {
        val params = window.attributes
        params.screenBrightness = originalBrightness
        // Writing the params back makes the window apply the restored brightness; editing them
        // alone does not.
        window.attributes = params
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
