/*
 * Holds fixed composable lambdas that draw the parts of the add-contact dialog: a centered
 * headline title, a person-add icon tinted with the primary color, the labels for the confirm and
 * cancel buttons, and the nickname field's label and placeholder. Each lambda is a val in an
 * object, so it is created once and then reused. Every string is read from resources at
 * composition time.
 */
package network.columba.app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import network.columba.app.R

// Shared composable content used by the add-contact confirmation dialog.
internal object `ComposableSingletons$AddContactConfirmationDialogKt` {
  val `lambda$72587692`: @Composable () -> Unit = {
    Text(text = stringResource(R.string.add_contact_title),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.headlineSmall)
  }

  /**
   * The content description reuses the action string, so screen readers announce the icon as the
   * add action.
   */
  val `lambda$_977281523`: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.PersonAdd,
        contentDescription = stringResource(R.string.add_contact_action),
        tint = MaterialTheme.colorScheme.primary)
  }

  /**
   * The RowScope receiver lets this text serve as the content of a row-based slot, such as a
   * button's.
   */
  val `lambda$2067502291`: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.add_contact_action))
  }

  val `lambda$_1630293956`: @Composable () -> Unit = {
    Text(text = stringResource(R.string.add_contact_nickname_placeholder))
  }

  val `lambda$_399001413`: @Composable () -> Unit = {
    Text(text = stringResource(R.string.add_contact_nickname_label))
  }

  val `lambda$_127726575`: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.cancel))
  }
}
