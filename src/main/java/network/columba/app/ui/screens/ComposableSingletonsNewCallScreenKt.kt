/*
 * Keeps four pieces of new call screen UI as values on a single object, so each one is built once
 * when the object initializes and then reused wherever it is referenced. The first two are wrapped
 * by composableLambdaInstance with tracking off and cast to a plain (Composer, Int) function for
 * title and icon slots. The last two are RowScope extensions whose children line up horizontally
 * in the calling row.
 */
package network.columba.app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import network.columba.app.R

// Composable lambdas of the new call screen, created once and shared.
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$NewCallScreenKt` {
    // Top bar title.
    internal val `lambda$1893398689`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            1893398689,
            false,
            @Composable {
                // Bold weight is passed on top of the titleLarge style, so it overrides whatever
                // weight the theme's title style carries.
                Text(
                    stringResource(R.string.new_call_title),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge
                )
            }
        ) as Function2<Composer, Int, Unit>

    // Back navigation icon.
    internal val `lambda$_2146389695`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -2146389695,
            false,
            @Composable {
                // The back label is read from resources and used as the icon's content description
                // for screen readers; this lambda attaches no click handling itself.
                val contentDesc = stringResource(R.string.back)
                Icon(
                    Icons.Default.ArrowBack,
                    contentDesc
                )
            }
        ) as Function2<Composer, Int, Unit>

    // Button content: find by identity hash.
    internal val `lambda$1397877016`: @Composable RowScope.() -> Unit =
        @Composable {
                // A null content description marks the icon as decorative, since the text beside
                // it already names the action.
                Icon(
                    Icons.Default.Person,
                    null,
                    Modifier.size(18.dp)
                )
                // The 8 dp gap separates the 18 dp icon from the label, giving icon, gap, text
                // from left to right in the row.
                Spacer(Modifier.width(8.dp))
                Text(
                    stringResource(R.string.new_call_find_by_identity_hash)
                )
            }

    // Button content: find by LXST destination hash.
    internal val `lambda$_582788465`: @Composable RowScope.() -> Unit =
        @Composable {
                // Same icon, gap and label layout as the identity-hash content, differing only in
                // the Call icon and the string resource.
                Icon(
                    Icons.Default.Call,
                    null,
                    Modifier.size(18.dp)
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    stringResource(R.string.new_call_find_by_lxst_destination_hash)
                )
            }
}
