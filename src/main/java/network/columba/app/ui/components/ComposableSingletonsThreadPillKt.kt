/*
 * Holds two fixed composable lambdas that draw decorative icons, each stored once in an object
 * field so every read yields the same lambda instance.
 */
package network.columba.app.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object `ComposableSingletons$ThreadPillKt` {
    /**
     * Draws an 8 dp circle tinted with the theme's primary colour; the null contentDescription
     * makes accessibility services treat it as decorative.
     */
    internal val `lambda$1803898137`: @Composable () -> Unit =
        @Composable {
            Icon(
                imageVector = Icons.Default.Circle,
                contentDescription = null,
                modifier = Modifier.size(8.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
        }

    /**
     * Draws an 18 dp ExpandMore chevron; its onSurfaceVariant tint is read each time the lambda
     * composes, so it follows theme changes.
     */
    internal val `lambda$1362965579`: @Composable () -> Unit =
        @Composable {
            Icon(
                imageVector = Icons.Default.ExpandMore,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
}
