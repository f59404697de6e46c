/*
 * Holds each piece of call-record UI as one lambda created once, so callers pass the same instance
 * on every recomposition instead of building a new closure. The list lambdas need a LazyItemScope
 * receiver and the button labels a RowScope receiver, so each runs only inside those scopes.
 */
package network.columba.app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import network.columba.app.R

/**
 * Shared composable lambdas for the call details record: list dividers,
 * the inferred-ending note, error notices, and the "Call again" /
 * "View peer" button labels.
 */
object ComposableSingletonsCallDetailsRecord {
  /**
   * JvmField exposes this as a plain static field, read without a getter.
   */
  @JvmField
  val `lambda-1`: @Composable
  LazyItemScope.() -> Unit = { HorizontalDivider() }

  @JvmField
  val `lambda-2`: @Composable
  /**
   * Uses onSurfaceVariant rather than the error color, marking this note as informational.
   */
  LazyItemScope.() -> Unit = {
    Text(
      text = stringResource(R.string.call_details_inferred_ending),
      color = MaterialTheme.colorScheme.onSurfaceVariant,
    )
  }

  /**
   * Same body as lambda-1 but a separate instance.
   */
  @JvmField
  val `lambda-3`: @Composable
  LazyItemScope.() -> Unit = { HorizontalDivider() }

  @JvmField
  val `lambda-4`: @Composable
  LazyItemScope.() -> Unit = {
    Text(
      text = stringResource(R.string.call_details_action_error),
      color = MaterialTheme.colorScheme.error,
    )
  }

  /**
   * stringResource resolves during composition, so the text follows the current locale.
   */
  @JvmField
  val `lambda-5`: @Composable
  LazyItemScope.() -> Unit = {
    Text(
      text = stringResource(R.string.call_details_runtime_recovery_required),
      color = MaterialTheme.colorScheme.error,
    )
  }

  @JvmField
  val `lambda-6`: @Composable
  LazyItemScope.() -> Unit = {
    Text(
      text = stringResource(R.string.call_details_identity_changed),
      color = MaterialTheme.colorScheme.error,
    )
  }

  @JvmField
  val `lambda-7`: @Composable
  RowScope.() -> Unit = {
    Text(text = stringResource(R.string.call_details_call_again))
  }

  @JvmField
  val `lambda-8`: @Composable
  RowScope.() -> Unit = {
    Text(text = stringResource(R.string.call_details_view_peer))
  }
}
