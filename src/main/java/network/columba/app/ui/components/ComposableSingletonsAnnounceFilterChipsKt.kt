/*
 * Provides fixed composable lambdas that draw the localized "all" label for the announce filter
 * chips.
 */
package network.columba.app.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import network.columba.app.R

// Shared composable content used by the announce filter chips.
internal object `ComposableSingletons$AnnounceFilterChipsKt` {
  val `lambda$_1249776112`: @Composable () -> Unit = {
    Text(text = stringResource(R.string.announce_filter_all))
  }

  /**
   * Draws the same resource string as the lambda above, so changing that string changes both.
   */
  val `lambda$_1558720905`: @Composable () -> Unit = {
    Text(text = stringResource(R.string.announce_filter_all))
  }
}
