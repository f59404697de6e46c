package network.columba.app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import network.columba.app.R

internal val interfaceManagementTitle
  @Composable get() = @Composable {
    Text(text = stringResource(R.string.iface_mgmt_title))
  }

/**
 * Given a content description so screen readers can announce the icon by itself.
 */
internal val backIcon
  @Composable get() = @Composable {
    Icon(
      imageVector = Icons.Default.ArrowBack,
      contentDescription = stringResource(R.string.back),
    )
  }

internal val addInterfaceIcon
  @Composable get() = @Composable {
    Icon(
      imageVector = Icons.Default.Add,
      contentDescription = stringResource(R.string.iface_mgmt_add_interface),
    )
  }

internal val applyRestartTitleText
  @Composable get() = @Composable {
    Text(text = stringResource(R.string.iface_mgmt_apply_restart))
  }

internal val applyRestartMessageText
  @Composable get() = @Composable {
    Text(text = stringResource(R.string.iface_mgmt_apply_restart_message))
  }

/**
 * The RowScope receiver matches the content slot of Material 3 buttons, so this label can be
 * passed straight in as a button's content. Properties without that receiver fit plain slots such
 * as a dialog title or body.
 */
internal val applyRestartButtonLabel: @Composable RowScope.() -> Unit
  @Composable get() = @Composable {
    Text(text = stringResource(R.string.iface_mgmt_apply_restart))
  }

internal val cancelButtonLabel: @Composable RowScope.() -> Unit
  @Composable get() = @Composable {
    Text(text = stringResource(R.string.cancel))
  }

internal val grantLabel: @Composable RowScope.() -> Unit
  @Composable get() = @Composable {
    Text(
      text = stringResource(R.string.iface_grant),
      style = MaterialTheme.typography.labelSmall,
    )
  }

internal val repairRnodePairingText: @Composable RowScope.() -> Unit
  @Composable get() = @Composable {
    Text(text = stringResource(R.string.repair_rnode_pairing))
  }

/**
 * contentDescription is null, so screen readers skip this icon and it carries no label of its own.
 */
internal val editIcon
  @Composable get() = @Composable {
    Icon(
      imageVector = Icons.Default.Edit,
      contentDescription = null,
    )
  }

internal val editInterfaceText
  @Composable get() = @Composable {
    Text(text = stringResource(R.string.edit_interface))
  }

internal val contentCopyIcon
  @Composable get() = @Composable {
    Icon(
      imageVector = Icons.Default.ContentCopy,
      contentDescription = null,
    )
  }

internal val copyInterfaceConfigText
  @Composable get() = @Composable {
    Text(text = stringResource(R.string.copy_interface_config))
  }

internal val shareIcon
  @Composable get() = @Composable {
    Icon(
      imageVector = Icons.Default.Share,
      contentDescription = null,
    )
  }

internal val shareInterfaceConfigText
  @Composable get() = @Composable {
    Text(text = stringResource(R.string.share_interface_config))
  }

/**
 * Uses the same colorScheme.error as deleteInterfaceText, so the icon and its text read as one
 * destructive item.
 */
internal val deleteIcon
  @Composable get() = @Composable {
    Icon(
      imageVector = Icons.Default.Delete,
      contentDescription = null,
      tint = MaterialTheme.colorScheme.error,
    )
  }

internal val deleteInterfaceText
  @Composable get() = @Composable {
    Text(
      text = stringResource(R.string.delete_interface),
      color = MaterialTheme.colorScheme.error,
    )
  }

internal val warningIcon
  @Composable get() = @Composable {
    Icon(
      imageVector = Icons.Default.Warning,
      contentDescription = null,
      tint = MaterialTheme.colorScheme.error,
    )
  }

internal val deleteTitleText
  @Composable get() = @Composable {
    Text(text = stringResource(R.string.iface_mgmt_delete_title))
  }

internal val deleteButtonLabel: @Composable RowScope.() -> Unit
  @Composable get() = @Composable {
    Text(text = stringResource(R.string.delete))
  }

internal val dismissButtonLabel: @Composable RowScope.() -> Unit
  @Composable get() = @Composable {
    Text(text = stringResource(R.string.cancel))
  }

// Slot content that intentionally renders nothing
internal val emptyContent
  @Composable get() = @Composable {
  }

/**
 * A fixed 48dp size keeps the spinner the same whatever the slot around it allows.
 */
internal val progressIndicator
  @Composable get() = @Composable {
    CircularProgressIndicator(modifier = Modifier.size(48.dp))
  }

internal val applyingTitleText
  @Composable get() = @Composable {
    Text(text = stringResource(R.string.iface_mgmt_applying_title))
  }

/**
 * fillMaxWidth lets CenterHorizontally center both lines across the whole slot, not just across
 * the width of the longer text.
 */
internal val applyingColumn
  @Composable get() = @Composable {
    Column(
      modifier = Modifier.fillMaxWidth(),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Text(
        text = stringResource(R.string.iface_mgmt_applying_restarting),
        style = MaterialTheme.typography.bodyLarge,
      )
      // An 8dp gap separates the primary status line from the muted, smaller secondary line.
      Spacer(modifier = Modifier.height(8.dp))
      Text(
        text = stringResource(R.string.iface_mgmt_applying_seconds),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium,
      )
    }
  }

/**
 * The error tint here matches the failure title that goes with it.
 */
internal val closeIcon
  @Composable get() = @Composable {
    Icon(
      imageVector = Icons.Default.Close,
      contentDescription = null,
      tint = MaterialTheme.colorScheme.error,
    )
  }

internal val applyFailedTitleText
  @Composable get() = @Composable {
    Text(text = stringResource(R.string.iface_mgmt_apply_failed_title))
  }

internal val okButtonLabel: @Composable RowScope.() -> Unit
  @Composable get() = @Composable {
    Text(text = stringResource(R.string.iface_ok))
  }

internal val selectTypeText
  @Composable get() = @Composable {
    Text(text = stringResource(R.string.iface_mgmt_select_type))
  }

// Slot content that intentionally renders nothing
internal val emptyContent2
  @Composable get() = @Composable {
  }

internal val dismissButtonLabel2: @Composable RowScope.() -> Unit
  @Composable get() = @Composable {
    Text(text = stringResource(R.string.cancel))
  }

internal val warningIcon2
  @Composable get() = @Composable {
    Icon(
      imageVector = Icons.Default.Warning,
      contentDescription = null,
      tint = MaterialTheme.colorScheme.error,
    )
  }

internal val interfaceIssueText
  @Composable get() = @Composable {
    Text(text = stringResource(R.string.iface_mgmt_interface_issue))
  }

internal val okButtonLabel2: @Composable RowScope.() -> Unit
  @Composable get() = @Composable {
    Text(text = stringResource(R.string.iface_ok))
  }

// Slot content that intentionally renders nothing
internal val emptyContent3
  @Composable get() = @Composable {
  }
