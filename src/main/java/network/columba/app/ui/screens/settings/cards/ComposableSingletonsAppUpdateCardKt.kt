/*
 * Holds one shared composable body that shows the localized install-update label as content for a
 * slot with a RowScope receiver.
 */
package network.columba.app.ui.screens.settings.cards

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import network.columba.app.R

@Suppress("ktlint:standard:property-naming", "ktlint:standard:function-naming")
internal object ComposableSingletonsAppUpdateCardKt {

  /**
   * As a val in an object, one lambda instance is reused by every caller instead of being rebuilt
   * on each composition.
   */
  internal val `lambda$1066558758`: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.apk_update_install))
  }
}
