/*
 * Keeps two row-scoped composable lambdas, built once and reused, rendering the localized
 * get-started and restore labels with different theme styling.
 */
package network.columba.app.ui.screens.onboarding.pages

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import network.columba.app.R

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsWelcomePage {
  /**
   * Theme values are read during composition, so this label takes the current titleMedium
   * typography, while the restore label below keeps default typography but takes the theme's
   * primary color.
   */
  internal val `lambda$-591070475`: @Composable RowScope.() -> Unit = {
    Text(
      stringResource(R.string.onboarding_welcome_get_started),
      style = MaterialTheme.typography.titleMedium,
    )
  }

  internal val `lambda$1722681666`: @Composable RowScope.() -> Unit = {
    Text(
      stringResource(R.string.onboarding_welcome_restore),
      color = MaterialTheme.colorScheme.primary,
    )
  }
}
