/*
 * Holds fixed pieces of Compose UI as composable lambda fields of one singleton object, so callers
 * hand the same lambda instance to a slot on every recomposition rather than building a new one
 * each time. None of the lambdas take parameters or read state. Each one draws only from string
 * resources, icons and MaterialTheme, so its output changes only with configuration or theme.
 * Plain () -> Unit fields fill title, placeholder and icon slots. RowScope receivers fill
 * button-style content. The ColumnScope receiver fills a centered empty-state panel.
 */
package network.columba.app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import network.columba.app.R

/**
 * An object is initialized once, on first access, so each field keeps a single lambda instance
 * that every caller shares.
 */
internal object `ComposableSingletons$DiscoveredInterfacesScreenKt` {
  val `lambda$349646256`: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.iface_disc_title),
        modifier = Modifier,
    )
  }

  /**
   * The auto-mirrored arrow flips horizontally in right-to-left layouts, so it keeps pointing
   * toward the start edge.
   */
  val `lambda$_1995241200`: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = stringResource(R.string.back),
        modifier = Modifier,
    )
  }

  val `lambda$_551841981`: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Refresh,
        contentDescription = stringResource(R.string.iface_refresh),
        modifier = Modifier,
    )
  }

  /**
   * The body is empty, so passing this lambda as a slot argument emits no UI in that slot while
   * still giving it a non-null value.
   */
  val `lambda$_1171694283`: @Composable () -> Unit = {
  }

  val `lambda$_701305676`: @Composable () -> Unit = {
  }

  /**
   * The RowScope receiver matches the content parameter of Material3 buttons, so this label is
   * laid out inside the button's row.
   */
  val `lambda$928988852`: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.discovery_apply_changes),
        modifier = Modifier,
    )
  }

  val `lambda$_150528528`: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.autoconnect_mode_label),
        modifier = Modifier,
    )
  }

  val `lambda$1218756130`: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.iface_disc_clear_filters),
        modifier = Modifier,
    )
  }

  val `lambda$_661516045`: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.iface_disc_search_placeholder),
        modifier = Modifier,
    )
  }

  /**
   * A null contentDescription makes the icon decorative, and accessibility services skip it. The
   * Close icon below carries a spoken label instead.
   */
  val `lambda$1164119732`: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Search,
        contentDescription = null,
        modifier = Modifier,
    )
  }

  val `lambda$_409115794`: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = stringResource(R.string.iface_disc_clear_search),
        modifier = Modifier,
    )
  }

  val `lambda$_618889036`: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.iface_disc_ifac_only_chip),
        modifier = Modifier,
    )
  }

  /**
   * A fixed 16dp size overrides the Material3 default icon size of 24dp, so this lock renders at
   * two thirds of the usual size.
   */
  val `lambda$568640785`: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Lock,
        contentDescription = null,
        modifier = Modifier.size(16.dp),
    )
  }

  val `lambda$1190488976`: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.iface_clear),
        modifier = Modifier,
    )
  }

  /**
   * Builds the empty-state panel from the top down: 24dp padding on every side, a 48dp settings
   * icon, a 16dp gap, the title in titleMedium, an 8dp gap, then the description. The column spans
   * the full width and centers each child horizontally.
   */
  val `lambda$_6037932`: @Composable ColumnScope.() -> Unit = {
          Column(
              modifier = Modifier.fillMaxWidth().padding(24.dp),
              horizontalAlignment = Alignment.CenterHorizontally,
          ) {
              Icon(
                  imageVector = Icons.Default.Settings,
                  contentDescription = null,
                  modifier = Modifier.size(48.dp),
                  tint = MaterialTheme.colorScheme.onSurfaceVariant,
              )
              Spacer(modifier = Modifier.height(16.dp))
              Text(
                  text = stringResource(R.string.iface_disc_empty_title),
                  color = MaterialTheme.colorScheme.onSurfaceVariant,
                  style = MaterialTheme.typography.titleMedium,
                  modifier = Modifier,
              )
              Spacer(modifier = Modifier.height(8.dp))
              // copy replaces the color's alpha with 0.7 whatever its own alpha is. An opaque
              // onSurfaceVariant therefore becomes 70 percent opaque, which draws the description
              // dimmer than the title above it.
              Text(
                  text = stringResource(R.string.iface_disc_empty_desc),
                  color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                  style = MaterialTheme.typography.bodyMedium,
                  modifier = Modifier,
              )
          }
  }

  val `lambda$_873843552`: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.iface_ok),
        modifier = Modifier,
    )
  }

  val `lambda$1281716537`: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.iface_disc_yggdrasil_title),
        modifier = Modifier,
    )
  }

  val `lambda$_1302599912`: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.iface_disc_yggdrasil_body),
        modifier = Modifier,
    )
  }

  /**
   * This holds the same OK label as the lambda at 158 but is a separate instance, so each slot
   * that shows it has its own field.
   */
  val `lambda$2056880457`: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.iface_ok),
        modifier = Modifier,
    )
  }

  val `lambda$_919077982`: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.iface_disc_i2p_title),
        modifier = Modifier,
    )
  }

  val `lambda$_1956088383`: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.iface_disc_i2p_body),
        modifier = Modifier,
    )
  }

  /**
   * Like the other empty lambdas, this one emits nothing when invoked.
   */
  val `lambda$782255344`: @Composable () -> Unit = {
  }

  val `lambda$514693589`: @Composable () -> Unit = {
  }

  /**
   * Lays out an 18dp icon, an 8dp horizontal gap, then the label. The two lambdas that follow
   * repeat this layout with a different icon and string.
   */
  val `lambda$_362143972`: @Composable RowScope.() -> Unit = {
          Icon(
              imageVector = Icons.Default.Add,
              contentDescription = null,
              modifier = Modifier.size(18.dp),
          )
          Spacer(modifier = Modifier.width(8.dp))
          Text(
              text = stringResource(R.string.iface_disc_add_to_config),
              modifier = Modifier,
          )
  }

  val `lambda$_440223293`: @Composable RowScope.() -> Unit = {
          Icon(
              imageVector = Icons.Default.ContentCopy,
              contentDescription = null,
              modifier = Modifier.size(18.dp),
          )
          Spacer(modifier = Modifier.width(8.dp))
          Text(
              text = stringResource(R.string.iface_disc_copy_params),
              modifier = Modifier,
          )
  }

  /**
   * Loads the icon with ImageVector.vectorResource from a drawable in the lucide icon package
   * rather than from a Material Icons constant, resolving the vector against the current
   * resources.
   */
  val `lambda$470134209`: @Composable RowScope.() -> Unit = {
          Icon(
              imageVector = ImageVector.vectorResource(com.composables.icons.lucide.R.drawable.lucide_ic_antenna),
              contentDescription = null,
              modifier = Modifier.size(18.dp),
          )
          Spacer(modifier = Modifier.width(8.dp))
          Text(
              text = stringResource(R.string.iface_disc_use_for_rnode),
              modifier = Modifier,
          )
  }
}
