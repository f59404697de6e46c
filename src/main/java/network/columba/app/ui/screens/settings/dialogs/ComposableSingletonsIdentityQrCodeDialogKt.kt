/*
 * Holds one reusable composable block that fills a button row with an 18 dp share icon, an 8 dp
 * spacer and the share-identity label. It is created once as a static instance, so callers can
 * pass the same lambda instead of a new one.
 */
package network.columba.app.ui.screens.settings.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import network.columba.app.R

internal object `ComposableSingletons$IdentityQrCodeDialogKt` {
  internal val `lambda$1483315471` : Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(1483315471,
      false, { `$this$Button`: RowScope, `$composer`: Composer, `$changed`: Int ->
      sourceInformation(`$composer`, "C43@1494L162,48@1669L39,49@1726L48,49@1721L54:IdentityQrCodeDialog.kt#1s48d9")
      // The body runs unless bits 0 and 4 of $changed equal 0b10000. For example, 16 permits a
      // skip, while 0 or 17 forces the icon, spacer and text to be emitted.
      if (`$composer`.shouldExecute((`$changed` and 0b10001) != 0b10000, `$changed` and 1)) {
        if (isTraceInProgress()) {
          traceEventStart(1483315471, `$changed`, -1,
              "network.columba.app.ui.screens.settings.dialogs.ComposableSingletons\$IdentityQrCodeDialogKt.lambda\$1483315471.<anonymous> (IdentityQrCodeDialog.kt:43)")
        }
        Icon(
          imageVector = Icons.Filled.Share,
          contentDescription = null,
          modifier = Modifier.size(18.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = stringResource(R.string.identity_share_identity))
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      } else {
        // On a skip, the composer moves past the whole group and keeps the row content from the
        // last pass.
        `$composer`.skipToGroupEnd()
      }
    }) as Function3<RowScope, Composer, Int, Unit>
}
