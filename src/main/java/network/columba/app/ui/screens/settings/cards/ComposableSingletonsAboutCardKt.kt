/*
 * Keeps four composable row-content lambdas as fields of one object, so each is built once, when
 * the object is first accessed, rather than on every call. Two draw only a text label read from
 * string resources. The other two lay out an 18 dp icon, an 8 dp horizontal gap and a label in a
 * row. Their icons have a null content description, so only the label text describes that row to
 * accessibility services.
 */
package network.columba.app.ui.screens.settings.cards

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import network.columba.app.R

internal object `ComposableSingletons$AboutCardKt` {
    /**
     * Content of the view-license text button.
     */
    val `lambda$-7929173`: @Composable
        (RowScope.() -> Unit) =
        @Composable {
                // The bodySmall style comes from the current MaterialTheme, so the label follows
                // the theme's typography.
                Text(
                    text = stringResource(R.string.about_view_license),
                    style = MaterialTheme.typography.bodySmall,
                )
            }

    /**
     * Content of the view-release text button.
     */
    val `lambda$1581628907`: @Composable
        (RowScope.() -> Unit) =
        @Composable {
                // No style is passed, so the label uses whatever default text style the enclosing
                // button or theme provides.
                Text(
                    stringResource(R.string.about_view_release),
                )
            }

    /**
     * Content of the copy system info button.
     */
    val `lambda$-2073796468`: @Composable
        (RowScope.() -> Unit) =
        @Composable {
                Icon(
                    imageVector = Icons.Default.ContentCopy,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                )
                // Only the width is set, so this adds 8 dp between icon and label without adding
                // any height to the row.
                Spacer(modifier = Modifier.width(8.dp))
                Text(stringResource(R.string.about_copy_system_info))
            }

    /**
     * Content of the report bug button.
     */
    val `lambda$1890327285`: @Composable
        (RowScope.() -> Unit) =
        @Composable {
                // Uses the same icon, gap and label layout as the copy row above, with a different
                // icon and string.
                Icon(
                    imageVector = Icons.Default.BugReport,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(stringResource(R.string.about_report_bug))
            }
}
