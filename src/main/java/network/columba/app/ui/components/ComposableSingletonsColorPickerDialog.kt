/*
 * Keeps four composable text lambdas for a color picker: confirm and cancel labels, a hex-color
 * label and a fixed hex placeholder. Each lives in a private field and is handed out through an
 * internal getter that returns the same stored lambda on every access.
 */
package network.columba.app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import network.columba.app.R

object `ComposableSingletons$ColorPickerDialogKt` {
  /**
   * The RowScope receiver lets this lambda fill a row-scoped content slot, such as button content.
   */
  private var `lambda$1808849684$1`: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.color_picker_confirm))
  }

  private var `lambda$1268420178$1`: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.cancel))
  }

  private var `lambda$796241402$1`: @Composable () -> Unit = {
    Text(text = stringResource(R.string.color_picker_hex_color))
  }

  /**
   * Unlike the other three, this text is a fixed literal, so it is not localized.
   */
  private var `lambda$1444468859$1`: @Composable () -> Unit = { Text(text = "#RRGGBB") }

  internal val `lambda$1808849684`: @Composable RowScope.() -> Unit
    /**
     * JvmName fixes the JVM getter name, with its "$app" suffix, for callers outside Kotlin.
     */
    @JvmName("getLambda\$1808849684\$app")
    get() = `lambda$1808849684$1`

  internal val `lambda$1268420178`: @Composable RowScope.() -> Unit
    @JvmName("getLambda\$1268420178\$app")
    get() = `lambda$1268420178$1`

  internal val `lambda$796241402`: @Composable () -> Unit
    @JvmName("getLambda\$796241402\$app")
    get() = `lambda$796241402$1`

  internal val `lambda$1444468859`: @Composable () -> Unit
    @JvmName("getLambda\$1444468859\$app")
    get() = `lambda$1444468859$1`
}
