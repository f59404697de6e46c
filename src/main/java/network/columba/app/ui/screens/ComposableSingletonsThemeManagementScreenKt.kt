/*
 * Supplies fixed composable lambdas that draw the titles, button labels and icons of a theme
 * management UI. Each value is a property of an object, so it is built once when the object is
 * first used, and every caller that passes it as a slot gets the same instance. Strings are read
 * through stringResource and colors through MaterialTheme when the lambda is composed, so they
 * follow the locale and theme in effect at the call site. No state is shared between members, and
 * no call order is required.
 */
package network.columba.app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import network.columba.app.R

/**
 * Composable singletons for Lambda composables.
 *
 * This object holds lambda instances created with @Composable annotations,
 * ensuring that the same instances are reused across multiple invocations.
 * This is important to:
 *
 * - Avoid unnecessary recompositions when lambda instances change
 * - Improve performance by reusing lambda instances
 * - Maintain referential equality for Compose optimization
 * - Prevent recreation of the same composable lambdas on every composition
 *
 * These singletons are used throughout the ThemeManagementScreen to provide
 * stable references to common UI elements like icons and text elements.
 */
internal object `ComposableSingletons$ThemeManagementScreenKt` {
    val customThemesTitle:
        @Composable
        () -> Unit =
        {
            Text(text = stringResource(R.string.theme_custom_themes_title))
        }
    val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = stringResource(R.string.back),
        )
    }
    val createIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = stringResource(R.string.theme_create_title),
        )
    }
    /**
     * The RowScope receiver lets this be passed straight into a slot typed RowScope.() -> Unit,
     * such as a Material3 button's content.
     */
    val deleteButtonText: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.delete), color = MaterialTheme.colorScheme.error)
    }
    val cancelButtonText: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.cancel))
    }
    val deleteTitle:
        @Composable
        () -> Unit =
        {
            Text(text = stringResource(R.string.theme_delete_title))
        }
    val moreOptionsIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.MoreVert,
            contentDescription = stringResource(R.string.theme_more_options),
        )
    }

    val applyThemeText:
        @Composable
        () -> Unit =
        {
            Text(text = stringResource(R.string.theme_apply_theme))
        }
    /**
     * A null contentDescription marks the icon as decorative, so accessibility services skip it
     * and nearby text must carry the meaning.
     */
    val checkIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.Check, contentDescription = null)
    }
    val editText:
        @Composable
        () -> Unit =
        {
            Text(text = stringResource(R.string.theme_edit))
        }
    val editIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.Edit, contentDescription = null)
    }
    /**
     * Draws the same text as deleteButtonText but has no receiver, so it fits slots typed () ->
     * Unit.
     */
    val deleteErrorText:
        @Composable
        () -> Unit =
        {
            Text(text = stringResource(R.string.delete), color = MaterialTheme.colorScheme.error)
        }
    /**
     * The tint is read from the error color at composition, so it matches the red delete label
     * when the theme changes.
     */
    val deleteIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.error
        )
    }
}
