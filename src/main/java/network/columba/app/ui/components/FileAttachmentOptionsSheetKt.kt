/*
 * Holds nine prebuilt composable lambdas, one title, description and icon each for three sheet
 * actions: updating the attachment, opening it with another app, and saving it to the device. As
 * object properties they are built once, so every caller receives the same lambda instances.
 */
package network.columba.app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.OpenInNew
import androidx.compose.material.icons.filled.Save
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import network.columba.app.R

// Shared slot contents (titles, descriptions, icons) for the attachment options sheet entries.
internal object FileAttachmentOptionsSheetSingletons {
  /**
   * stringResource runs only when the lambda is composed, so the text follows the current locale
   * and configuration.
   */
  val updateActionTitle: @Composable
  () -> Unit =
      @Composable {
        Text(text = stringResource(id = R.string.pyxis_update_attachment_action))
      }

  val updateActionDescription: @Composable
  () -> Unit =
      @Composable {
        Text(text = stringResource(id = R.string.pyxis_update_attachment_action_description))
      }

  val updateActionIcon: @Composable
  () -> Unit =
      @Composable {
        // A null content description marks the icon as decorative for accessibility services; the
        // tint is read from the theme active where the lambda is composed.
        Icon(
            imageVector = Icons.Default.SystemUpdate,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
        )
      }

  val openWithTitle: @Composable
  () -> Unit =
      @Composable {
        Text(text = stringResource(id = R.string.file_attach_opts_open_with))
      }

  val openWithDescription: @Composable
  () -> Unit =
      @Composable {
        Text(text = stringResource(id = R.string.file_attach_opts_open_with_description))
      }

  val openWithIcon: @Composable
  () -> Unit =
      @Composable {
        Icon(
            imageVector = Icons.Default.OpenInNew,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
        )
      }

  /**
   * Same title, description and icon pattern as the two actions above.
   */
  val saveTitle: @Composable
  () -> Unit =
      @Composable {
        Text(text = stringResource(id = R.string.file_attach_opts_save_to_device))
      }

  val saveDescription: @Composable
  () -> Unit =
      @Composable {
        Text(text = stringResource(id = R.string.file_attach_opts_save_description))
      }

  val saveIcon: @Composable
  () -> Unit =
      @Composable {
        Icon(
            imageVector = Icons.Default.Save,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
        )
      }
}
