/*
 * Keeps three row-scoped composable lambdas, each created once and reused, that render a single
 * localized label: back, continue, or the permissions enable text.
 */
package network.columba.app.ui.screens.onboarding.pages

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import network.columba.app.R

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsPermissionsPage {
  internal val `lambda$-1188056239`: @Composable RowScope.() -> Unit = {
    Text(
      stringResource(R.string.onboarding_back),
    )
  }

  internal val `lambda$-137924493`: @Composable RowScope.() -> Unit = {
    Text(
      stringResource(R.string.onboarding_continue),
    )
  }

  /**
   * This one reads the enable text, while the two above read the same back and continue resources
   * used elsewhere in onboarding.
   */
  internal val `lambda$-1202700456`: @Composable RowScope.() -> Unit = {
    Text(
      stringResource(R.string.onboarding_perms_enable),
    )
  }
}
