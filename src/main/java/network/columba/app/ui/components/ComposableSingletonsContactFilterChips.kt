/*
 * Keeps one composable lambda showing the "all" filter label, held in an object.
 */
package network.columba.app.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import network.columba.app.R

object `ComposableSingletons$ContactFilterChipsKt` {
  private var `lambda$1329836023$1`: @Composable () -> Unit = { Text(text = stringResource(R.string.announce_filter_all)) }

  /**
   * Each access returns the same stored lambda.
   */
  internal val `lambda$1329836023`: @Composable () -> Unit
    @JvmName("getLambda\$1329836023\$app")
    get() = `lambda$1329836023$1`
}
