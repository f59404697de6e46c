/*
 * Supplies the current window size class to composables through a composition local, so layouts
 * can adapt without passing it down.
 */
package network.columba.app.ui.components

import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

// Falls back to a phone-sized window (360x800 dp) when nothing is provided.
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
val LocalWindowSize: ProvidableCompositionLocal<WindowSizeClass> =
    compositionLocalOf {
        // Under the Material3 breakpoints, 360 dp falls in the compact width class and 800 dp in
        // the medium height class.
        WindowSizeClass.calculateFromSize(DpSize(360.dp, 800.dp))
    }
