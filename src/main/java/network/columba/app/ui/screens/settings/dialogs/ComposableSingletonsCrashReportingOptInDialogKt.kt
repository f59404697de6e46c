/*
 * Defines five reusable composable blocks for a crash reporting opt-in dialog, each held as a
 * single static instance so callers can pass the same lambda rather than a fresh one. Two blocks
 * fill text buttons with the enable and not-now labels. Three blocks without a receiver supply a
 * bug icon, a title and a privacy description. Every block records source information, asks the
 * composer through shouldExecute whether to run, emits under optional trace events, and otherwise
 * skips to the group end. The file-level opt-in permits experimental Material 3 APIs in this file.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package network.columba.app.ui.screens.settings.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import network.columba.app.R

internal object `ComposableSingletons$CrashReportingOptInDialogKt` {
  /**
   * Text button content showing the enable label. The key is repeated in traceEventStart so trace
   * entries map back to this block.
   */
  internal val `lambda$_1274028072` : Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-1274028072,
      false, { `$this$TextButton`: RowScope, `$composer`: Composer, `$changed`: Int ->
      sourceInformation(`$composer`, "C38@1305L52,38@1300L58:CrashReportingOptInDialog.kt#1s48d9")
      // Same rule as every RowScope block here: $changed = 16 lets the composer skip, while 0 or
      // 17 forces the body to run.
      if (`$composer`.shouldExecute((`$changed` and 0b10001) != 0b10000, `$changed` and 1)) {
        if (isTraceInProgress()) {
          traceEventStart(-1274028072, `$changed`, -1,
              "network.columba.app.ui.screens.settings.dialogs.ComposableSingletons\$CrashReportingOptInDialogKt.lambda\$-1274028072.<anonymous> (CrashReportingOptInDialog.kt:38)")
        }
        Text(text = stringResource(R.string.settings_crash_optin_enable))
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      } else {
        // When skipped, the previously emitted label stays in place untouched.
        `$composer`.skipToGroupEnd()
      }
    }) as Function3<RowScope, Composer, Int, Unit>

  /**
   * Second text button, showing the not-now label; it differs from the enable button only in its
   * string resource and key.
   */
  internal val `lambda$_606646182` : Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-606646182,
      false, { `$this$TextButton`: RowScope, `$composer`: Composer, `$changed`: Int ->
      sourceInformation(`$composer`, "C43@1477L53,43@1472L59:CrashReportingOptInDialog.kt#1s48d9")
      if (`$composer`.shouldExecute((`$changed` and 0b10001) != 0b10000, `$changed` and 1)) {
        if (isTraceInProgress()) {
          traceEventStart(-606646182, `$changed`, -1,
              "network.columba.app.ui.screens.settings.dialogs.ComposableSingletons\$CrashReportingOptInDialogKt.lambda\$-606646182.<anonymous> (CrashReportingOptInDialog.kt:43)")
        }
        Text(text = stringResource(R.string.settings_crash_optin_not_now))
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      } else {
        `$composer`.skipToGroupEnd()
      }
    }) as Function3<RowScope, Composer, Int, Unit>

  /**
   * Receiverless icon slot for the dialog.
   */
  internal val `lambda$_1173045794` : Function2<Composer, Int, Unit> = composableLambdaInstance(-1173045794,
      false, { `$composer`: Composer, `$changed`: Int ->
      sourceInformation(`$composer`, "C25@867L117:CrashReportingOptInDialog.kt#1s48d9")
      // Only bits 0 and 1 matter here: a value of 2 permits skipping, and any other low-bit
      // pattern runs the body.
      if (`$composer`.shouldExecute((`$changed` and 0b0011) != 0b0010, `$changed` and 1)) {
        if (isTraceInProgress()) {
          traceEventStart(-1173045794, `$changed`, -1,
              "network.columba.app.ui.screens.settings.dialogs.ComposableSingletons\$CrashReportingOptInDialogKt.lambda\$-1173045794.<anonymous> (CrashReportingOptInDialog.kt:25)")
        }
        // With a null contentDescription, the icon has no accessibility label of its own.
        Icon(imageVector = Icons.Filled.BugReport, contentDescription = null)
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      } else {
        `$composer`.skipToGroupEnd()
      }
    }) as Function2<Composer, Int, Unit>

  /**
   * Title slot holding only the opt-in title text.
   */
  internal val `lambda$1308128799` : Function2<Composer, Int, Unit> = composableLambdaInstance(1308128799,
      false, { `$composer`: Composer, `$changed`: Int ->
      sourceInformation(`$composer`, "C30@1019L51,30@1014L57:CrashReportingOptInDialog.kt#1s48d9")
      if (`$composer`.shouldExecute((`$changed` and 0b0011) != 0b0010, `$changed` and 1)) {
        if (isTraceInProgress()) {
          traceEventStart(1308128799, `$changed`, -1,
              "network.columba.app.ui.screens.settings.dialogs.ComposableSingletons\$CrashReportingOptInDialogKt.lambda\$1308128799.<anonymous> (CrashReportingOptInDialog.kt:30)")
        }
        Text(text = stringResource(R.string.settings_crash_optin_title))
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      } else {
        `$composer`.skipToGroupEnd()
      }
    }) as Function2<Composer, Int, Unit>

  /**
   * Body slot holding the privacy description text.
   */
  internal val `lambda$_505663904` : Function2<Composer, Int, Unit> = composableLambdaInstance(-505663904,
      false, { `$composer`: Composer, `$changed`: Int ->
      sourceInformation(`$composer`, "C33@1126L60,32@1104L97:CrashReportingOptInDialog.kt#1s48d9")
      if (`$composer`.shouldExecute((`$changed` and 0b0011) != 0b0010, `$changed` and 1)) {
        if (isTraceInProgress()) {
          traceEventStart(-505663904, `$changed`, -1,
              "network.columba.app.ui.screens.settings.dialogs.ComposableSingletons\$CrashReportingOptInDialogKt.lambda\$-505663904.<anonymous> (CrashReportingOptInDialog.kt:32)")
        }
        // The description string is resolved through stringResource, so it follows the current
        // locale's resources.
        Text(text = stringResource(R.string.crash_reporting_privacy_description))
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      } else {
        `$composer`.skipToGroupEnd()
      }
    }) as Function2<Composer, Int, Unit>
}
