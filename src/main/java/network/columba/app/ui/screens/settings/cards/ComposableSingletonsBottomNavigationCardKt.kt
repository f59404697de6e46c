/*
 * Provides one shared composable that draws the filled Add icon at 16 dp. It has no RowScope
 * receiver, so any plain composable slot can take it.
 */
package network.columba.app.ui.screens.settings.cards

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ktlint:standard:property-naming", "ktlint:standard:function-naming")
internal object ComposableSingletonsBottomNavigationCardKt {

  /**
   * The null contentDescription marks the icon as decorative, so the surrounding control has to
   * supply any accessible label.
   */
  internal val `lambda$-307205630`: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Add,
        contentDescription = null,
        modifier = Modifier.size(16.dp)
    )
  }
}
