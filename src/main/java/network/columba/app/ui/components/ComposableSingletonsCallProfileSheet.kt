/*
 * Holds one composable lambda that draws the experimental call-profile label in small,
 * tertiary-colored text, keeping it in a single object.
 */
package network.columba.app.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import network.columba.app.R

object `ComposableSingletons$CallProfileSheetKt` {
  /**
   * Read only through the getter below, which returns this same stored lambda on every access.
   */
  private var `lambda$_1643638936$1`: @Composable () -> Unit = {
    Text(
      text = stringResource(R.string.call_profile_experimental),
      color = MaterialTheme.colorScheme.tertiary,
      style = MaterialTheme.typography.labelSmall,
    )
  }

  internal val `lambda$_1643638936`: @Composable () -> Unit
    @JvmName("getLambda\$_1643638936\$app")
    get() = `lambda$_1643638936$1`
}
