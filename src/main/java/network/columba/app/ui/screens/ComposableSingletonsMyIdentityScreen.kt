/*
 * Holds fixed composable lambdas for the My Identity screen, each kept in a `val` of one object,
 * so every lambda is built once and the same instance is reused each time it is read. Each lambda
 * resolves its string with `stringResource` and its colours and type from `MaterialTheme` when it
 * is invoked, so the shown text and tint follow the current configuration and theme. The lambdas
 * share no mutable state and need no particular call order, but they are `@Composable`, so they
 * can only run inside composition. The receiver type of each lambda limits where it fits: plain
 * ones go in any composable slot, `RowScope` ones in slots that provide a row scope, and the
 * `AnimatedVisibilityScope` one in animated-visibility content.
 */
package network.columba.app.ui.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.QrCode
import androidx.compose.material.icons.filled.Save
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import network.columba.app.R

// Shared composable lambdas used by the My Identity screen.
internal object `ComposableSingletons$MyIdentityScreenKt` {
  internal val `lambda$-1185075485`: (@Composable () -> Unit) = { Text(text = stringResource(R.string.identity_my_identity_title)) }
  /**
   * This icon is given a content description because it appears without a label, so screen readers
   * have something to announce for it.
   */
  internal val `lambda$1464725379`: (@Composable () -> Unit) = { Icon(imageVector = Icons.Default.ArrowBack, contentDescription = stringResource(R.string.back)) }
  /**
   * Together with the lambda below, this supplies label and hint text for the display-name input.
   */
  internal val `lambda$-273887359`: (@Composable () -> Unit) = { Text(text = stringResource(R.string.identity_custom_display_name)) }
  internal val `lambda$2078970882`: (@Composable () -> Unit) = { Text(text = stringResource(R.string.identity_leave_empty_default)) }
  /**
   * The `RowScope` receiver means this can only fill a row-scoped slot. The 18.dp icon, a 4.dp gap
   * and the label sit left to right. The icon's description is null, so only the label is read
   * aloud.
   */
  internal val `lambda$-1827851024`: (@Composable RowScope.() -> Unit) = {
    Icon(imageVector = Icons.Default.Save, contentDescription = null, modifier = Modifier.size(size = 18.dp))
    Spacer(modifier = Modifier.width(width = 4.dp))
    Text(text = stringResource(R.string.identity_save))
  }
  internal val `lambda$-1524911058`: (@Composable RowScope.() -> Unit) = {
    Icon(imageVector = Icons.Default.QrCode, contentDescription = null, modifier = Modifier.size(size = 18.dp))
    Spacer(modifier = Modifier.width(width = 4.dp))
    Text(text = stringResource(R.string.identity_view_qr))
  }
  /**
   * This can only be used where an `AnimatedVisibilityScope` is the receiver, so it is meant to be
   * shown and hidden by an animated visibility container.
   */
  internal val `lambda$-1546714621`: (@Composable AnimatedVisibilityScope.() -> Unit) = {
    Row(
      modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // The icon and the text below both take `colorScheme.primary` from the theme, so the
      // confirmation row changes colour with the theme.
      Icon(imageVector = Icons.Default.CheckCircle, contentDescription = null, modifier = Modifier.size(size = 20.dp), tint = MaterialTheme.colorScheme.primary)
      Spacer(modifier = Modifier.width(width = 8.dp))
      Text(
          text = stringResource(R.string.identity_display_name_saved),
          color = MaterialTheme.colorScheme.primary,
          style = MaterialTheme.typography.bodyMedium
      )
    }
  }
  /**
   * This uses the same Share icon as the lambda below but a different label, so the two buttons
   * differ only by their text.
   */
  internal val `lambda$-2146630331`: (@Composable RowScope.() -> Unit) = {
    Icon(imageVector = Icons.Default.Share, contentDescription = null, modifier = Modifier.size(size = 18.dp))
    Spacer(modifier = Modifier.width(width = 4.dp))
    Text(text = stringResource(R.string.identity_full_screen))
  }
  internal val `lambda$1500519047`: (@Composable RowScope.() -> Unit) = {
    Icon(imageVector = Icons.Default.Share, contentDescription = null, modifier = Modifier.size(size = 18.dp))
    Spacer(modifier = Modifier.width(width = 4.dp))
    Text(text = stringResource(R.string.identity_share))
  }
  /**
   * This lambda and the next two are separate instances with the same body. Editing one does not
   * change the others.
   */
  internal val `lambda$1451754514`: (@Composable RowScope.() -> Unit) = { Text(text = stringResource(R.string.identity_got_it)) }
  internal val `lambda$1259006601`: (@Composable RowScope.() -> Unit) = { Text(text = stringResource(R.string.identity_got_it)) }
  internal val `lambda$1440739850`: (@Composable RowScope.() -> Unit) = { Text(text = stringResource(R.string.identity_got_it)) }
  /**
   * The icon is decorative because its description is null. It takes the primary colour from the
   * theme.
   */
  internal val `lambda$287237836`: (@Composable () -> Unit) = { Icon(imageVector = Icons.Default.Info, contentDescription = null, tint = MaterialTheme.colorScheme.primary) }
  /**
   * This title and the help text below form one pair of explanation strings. The destination-hash
   * and public-key entries further down follow the same pattern.
   */
  internal val `lambda$-105761109`: (@Composable () -> Unit) = { Text(text = stringResource(R.string.identity_what_is_identity_hash)) }
  internal val `lambda$-498760054`: (@Composable () -> Unit) = { Text(text = stringResource(R.string.identity_identity_hash_help)) }
  internal val `lambda$-864888094`: (@Composable () -> Unit) = { Text(text = stringResource(R.string.identity_what_is_destination_hash)) }
  internal val `lambda$-1150023997`: (@Composable () -> Unit) = { Icon(imageVector = Icons.Default.Info, contentDescription = null, tint = MaterialTheme.colorScheme.primary) }
  internal val `lambda$-579752191`: (@Composable () -> Unit) = { Text(text = stringResource(R.string.identity_destination_hash_help)) }
  internal val `lambda$-968290748`: (@Composable () -> Unit) = { Icon(imageVector = Icons.Default.Info, contentDescription = null, tint = MaterialTheme.colorScheme.primary) }
  internal val `lambda$-683154845`: (@Composable () -> Unit) = { Text(text = stringResource(R.string.identity_what_is_public_key)) }
  internal val `lambda$-398018942`: (@Composable () -> Unit) = { Text(text = stringResource(R.string.identity_public_key_help)) }
  internal val `lambda$-1617185402`: (@Composable () -> Unit) = { Text(text = stringResource(R.string.identity_share_your_identity)) }
  /**
   * This icon stands alone, so, unlike the icons placed beside a label, it has a content
   * description.
   */
  internal val `lambda$702690854`: (@Composable () -> Unit) = { Icon(imageVector = Icons.Default.Close, contentDescription = stringResource(R.string.identity_qr_close)) }
  internal val `lambda$547072467`: (@Composable () -> Unit) = { Icon(imageVector = Icons.Default.Share, contentDescription = stringResource(R.string.identity_share)) }
  /**
   * This uses an 8.dp gap, where the other icon-and-label lambdas use 4.dp, so its icon sits
   * farther from the text.
   */
  internal val `lambda$151322129`: (@Composable RowScope.() -> Unit) = {
    Icon(imageVector = Icons.Default.ContentCopy, contentDescription = null, modifier = Modifier.size(size = 18.dp))
    Spacer(modifier = Modifier.width(width = 8.dp))
    Text(text = stringResource(R.string.identity_copy_link))
  }
  /**
   * This copy icon has both a content description and the primary tint, so it can be announced and
   * stand out with no label next to it.
   */
  internal val `lambda$-415489624`: (@Composable () -> Unit) = {
    Icon(
        imageVector = Icons.Default.ContentCopy,
        contentDescription = stringResource(R.string.identity_copy),
        tint = MaterialTheme.colorScheme.primary
    )
  }
}
