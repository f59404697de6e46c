/*
 * Keeps three fixed RowScope content lambdas for the battery optimization settings card: two
 * text-only labels and one icon-plus-label row. Each one resolves its string through
 * stringResource when it runs, so the text follows the current locale.
 */
package network.columba.app.ui.screens.settings.cards

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import network.columba.app.R

@Suppress("ktlint:standard:property-naming", "ktlint:standard:function-naming")
internal object ComposableSingletonsBatteryOptimizationCardKt {

  internal val `lambda$-41165533`: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.settings_battery_open_manual))
  }

  /**
   * The 8 dp spacer separates the gear icon from its label. The null contentDescription leaves the
   * adjacent text as the only label that accessibility services read.
   */
  internal val `lambda$711010616`: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Default.Settings,
        contentDescription = null
    )
    Spacer(modifier = Modifier.width(8.dp))
    Text(text = stringResource(id = R.string.settings_battery_view_settings))
  }

  internal val `lambda$761395926`: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.settings_battery_request_exemption))
  }
}
