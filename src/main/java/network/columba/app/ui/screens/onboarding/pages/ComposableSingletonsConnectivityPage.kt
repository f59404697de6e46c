/*
 * Keeps two composable lambdas, each built once and reused, that show only a localized back or
 * continue label and need a RowScope receiver.
 */
package network.columba.app.ui.screens.onboarding.pages

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import network.columba.app.R

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsConnectivityPage {
  /**
   * The string is looked up during composition, so the label follows the current locale.
   */
  internal val `lambda$1790839240`: @Composable RowScope.() -> Unit = {
    Text(
      stringResource(R.string.onboarding_back),
    )
  }

  internal val `lambda$-1774590234`: @Composable RowScope.() -> Unit = {
    Text(
      stringResource(R.string.onboarding_continue),
    )
  }
}
