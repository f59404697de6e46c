/*
 * Keeps four composable lambdas, each built once: two plain ones showing the identity label and
 * anonymous-peer text, and two row-scoped ones showing the back and continue labels.
 */
package network.columba.app.ui.screens.onboarding.pages

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsIdentityPage {
  /**
   * Having no receiver, this and the next lambda fit any composable slot rather than only
   * row-scoped ones.
   */
  internal val `lambda$746495405`: @Composable () -> Unit = {
    Text(stringResource(
      network.columba.app.R.string.onboarding_identity_label
    ))
  }

  internal val `lambda$2012566190`: @Composable () -> Unit = {
    Text(stringResource(
      network.columba.app.R.string.onboarding_anonymous_peer
    ))
  }

  internal val `lambda$-1123589615`: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = network.columba.app.R.string.onboarding_back))
  }

  internal val `lambda$927583795`: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = network.columba.app.R.string.onboarding_continue))
  }
}
