/*
 * Holds four composable content blocks for a crash report dialog. Each block is built once as a
 * static value, so callers can pass the same instance each time instead of a new lambda. Two
 * blocks take a RowScope receiver and fill a filled button and an outlined button: one with a bug
 * icon and a report label, the other with a dismiss label. The other two blocks take no receiver
 * and draw a large error-tinted warning icon and a centred title. Each block records source
 * information, asks shouldExecute whether to emit, wraps emission in optional trace events, and
 * otherwise skips to its group end.
 */
package network.columba.app.ui.screens.settings.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import network.columba.app.R

internal object `ComposableSingletons$CrashReportDialogKt` {
  /**
   * Button content with the bug icon and the report label. The key given to
   * composableLambdaInstance is the same one passed to traceEventStart below, and the false
   * argument creates the instance with tracking off.
   */
  internal val `lambda$_229545688` : Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-229545688,
      false, { `$this$Button`: RowScope, `$composer`: Composer, `$changed`: Int ->
      sourceInformation(`$composer`, "C112@4372L182,117@4571L39,118@4632L50,118@4627L56:CrashReportDialog.kt#1s48d9")
      // The body runs unless bits 0 and 4 of $changed read exactly 0b10000. For example, $changed
      // = 16 gives 16 != 16 = false, and with bit 0 clear the composer may skip; $changed = 0 or
      // 17 makes the first argument true.
      if (`$composer`.shouldExecute((`$changed` and 0b10001) != 0b10000, `$changed` and 1)) {
        // Both ends of the trace are checked against isTraceInProgress inside the same branch, so
        // an end is only emitted where a start was.
        if (isTraceInProgress()) {
          traceEventStart(-229545688, `$changed`, -1,
              "network.columba.app.ui.screens.settings.dialogs.ComposableSingletons\$CrashReportDialogKt.lambda\$-229545688.<anonymous> (CrashReportDialog.kt:112)")
        }
        Icon(
          imageVector = Icons.Filled.BugReport,
          contentDescription = null,
          modifier = Modifier.size(18.dp)
        )
        // The 8 dp spacer separates the 18 dp icon from the label inside the row.
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = stringResource(R.string.settings_crash_report_bug))
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      } else {
        // When execution is not needed, the composer jumps to the end of this group and keeps what
        // it emitted on the previous pass.
        `$composer`.skipToGroupEnd()
      }
    }) as Function3<RowScope, Composer, Int, Unit>

  /**
   * Outlined button content holding only the dismiss label, with the same skip and trace pattern
   * as the block above.
   */
  internal val `lambda$1378153260` : Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(1378153260,
      false, { `$this$OutlinedButton`: RowScope, `$composer`: Composer, `$changed`: Int ->
      sourceInformation(`$composer`, "C123@4806L47,123@4801L53:CrashReportDialog.kt#1s48d9")
      if (`$composer`.shouldExecute((`$changed` and 0b10001) != 0b10000, `$changed` and 1)) {
        if (isTraceInProgress()) {
          traceEventStart(1378153260, `$changed`, -1,
              "network.columba.app.ui.screens.settings.dialogs.ComposableSingletons\$CrashReportDialogKt.lambda\$1378153260.<anonymous> (CrashReportDialog.kt:123)")
        }
        Text(text = stringResource(R.string.settings_crash_dismiss))
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      } else {
        `$composer`.skipToGroupEnd()
      }
    }) as Function3<RowScope, Composer, Int, Unit>

  /**
   * This block has no row receiver, so its skip mask below only inspects bits 0 and 1 of $changed.
   */
  internal val `lambda$_1637700741` : Function2<Composer, Int, Unit> = composableLambdaInstance(-1637700741,
      false, { `$composer`: Composer, `$changed`: Int ->
      sourceInformation(`$composer`, "C55@2092L11,51@1904L220:CrashReportDialog.kt#1s48d9")
      // $changed = 2 makes the first argument false and allows a skip; 0, 1 or 3 make it true and
      // the icon is emitted.
      if (`$composer`.shouldExecute((`$changed` and 0b0011) != 0b0010, `$changed` and 1)) {
        if (isTraceInProgress()) {
          traceEventStart(-1637700741, `$changed`, -1,
              "network.columba.app.ui.screens.settings.dialogs.ComposableSingletons\$CrashReportDialogKt.lambda\$-1637700741.<anonymous> (CrashReportDialog.kt:51)")
        }
        // A 48 dp warning icon tinted with the theme's error colour. The colour is read from
        // MaterialTheme during composition, so it follows the active color scheme.
        Icon(
          imageVector = Icons.Filled.Warning,
          contentDescription = null,
          modifier = Modifier.size(48.dp),
          tint = MaterialTheme.colorScheme.error
        )
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      } else {
        `$composer`.skipToGroupEnd()
      }
    }) as Function2<Composer, Int, Unit>

  internal val `lambda$1772530748` : Function2<Composer, Int, Unit> = composableLambdaInstance(1772530748,
      false, { `$composer`: Composer, `$changed`: Int ->
      sourceInformation(`$composer`, "C60@2195L45,59@2166L135:CrashReportDialog.kt#1s48d9")
      if (`$composer`.shouldExecute((`$changed` and 0b0011) != 0b0010, `$changed` and 1)) {
        if (isTraceInProgress()) {
          traceEventStart(1772530748, `$changed`, -1,
              "network.columba.app.ui.screens.settings.dialogs.ComposableSingletons\$CrashReportDialogKt.lambda\$1772530748.<anonymous> (CrashReportDialog.kt:59)")
        }
                // The title is centred, and its string is looked up from resources at composition
                // time.
                Text(text = stringResource(
                        R.string.settings_crash_title), textAlign = TextAlign.Center)
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      } else {
        `$composer`.skipToGroupEnd()
      }
    }) as Function2<Composer, Int, Unit>
}
