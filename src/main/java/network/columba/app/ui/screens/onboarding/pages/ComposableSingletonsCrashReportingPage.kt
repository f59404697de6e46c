/*
 * Keeps two reusable composable lambdas for a row-scoped slot, rendering the localized back and
 * continue labels respectively; neither holds state.
 */
package network.columba.app.ui.screens.onboarding.pages

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import network.columba.app.R

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsCrashReportingPage {
  internal val `lambda$-83780710`: @Composable RowScope.() -> Unit = {
    Text(
      stringResource(R.string.onboarding_back),
    )
  }

  /**
   * Reads the same continue resource id as the other onboarding pages here, so all of them show
   * identical text.
   */
  internal val `lambda$1283684024`: @Composable RowScope.() -> Unit = {
    Text(
      stringResource(R.string.onboarding_continue),
    )
  }
}
