package network.columba.app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Vertical space to reserve below content for the bottom bar: a fixed 80dp plus the bottom
 * system navigation bar inset (0 when the root window insets are unavailable).
 */
@Composable
fun bottomBarClearance(): Dp {
    val density = LocalDensity.current
    val view = LocalView.current
    val systemNavPx =
        ViewCompat.getRootWindowInsets(view)
            ?.getInsets(WindowInsetsCompat.Type.navigationBars())
            ?.bottom
            ?: 0
    // Both parts are summed in pixels, then converted back; e.g. density 2.5: 80dp is 200px, plus
    // 48px nav inset gives 248px, or 99.2dp.
    return with(density) { (80.dp.toPx().toInt() + systemNavPx).toDp() }
}
