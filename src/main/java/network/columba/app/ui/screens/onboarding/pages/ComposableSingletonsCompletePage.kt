/*
 * Holds a single composable lambda, built once when the object is first used, that lays out a
 * small QR-code icon, an 8 dp gap and a localized show-QR label inside a row-scoped slot.
 */
package network.columba.app.ui.screens.onboarding.pages

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCode
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import network.columba.app.R

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsCompletePage {
  /**
   * The icon has a null content description, so accessibility services announce only the text that
   * follows it.
   */
  internal val `lambda$1989262813`: @Composable RowScope.() -> Unit = {
    Icon(
      Icons.Default.QrCode,
      contentDescription = null,
      modifier = Modifier.size(18.dp),
    )
    Spacer(Modifier.width(8.dp))
    Text(
      stringResource(R.string.onboarding_complete_show_qr),
    )
  }
}
