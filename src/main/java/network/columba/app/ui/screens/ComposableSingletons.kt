/*
 * Holds fixed composable lambdas that each draw one icon, one text label or a small icon-and-text
 * row, so a screen can pass the same instance into a slot instead of building a new lambda on
 * every recomposition. The object keeps no state: each lambda reads stringResource and
 * MaterialTheme from the composition it runs in, so text and colors follow the caller's locale and
 * theme. The receiver type decides where a lambda fits: plain lambdas suit icon, title and label
 * slots, RowScope ones suit row-based content such as Material3 button content, and LazyItemScope
 * ones suit lazy list items.
 */
package network.columba.app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.DeleteSweep
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import network.columba.app.R
import network.columba.app.ui.components.ColumbaIcons

/**
 * Shared composable lambda instances (icons, labels and button contents) used by the contacts screen.
 */
object ComposableSingletons {
    /**
     * Draws the ColumbaIcons.plus glyph, while lambda1970511010 draws Icons.Default.Add with the
     * same description, so the two add icons can differ in look but read the same to accessibility
     * services.
     */
    val lambda1511096644: @Composable () -> Unit = {
        Icon(ColumbaIcons.plus, contentDescription = stringResource(R.string.contacts_add_contact))
    }
    val lambda1504613657: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.MoreVert, contentDescription = stringResource(R.string.contacts_more_options))
    }
    /**
     * Uses the theme's error color, matching the tint of the DeleteSweep icon in lambda1661805293.
     */
    val lambda1071456080: @Composable () -> Unit = {
        Text(
            stringResource(R.string.announce_clear_all_menu),
            color = MaterialTheme.colorScheme.error
        )
    }
    /**
     * A null contentDescription makes the icon decorative for accessibility services, so its
     * meaning must come from text placed beside it.
     */
    val lambda1661805293: @Composable () -> Unit = {
        Icon(
            Icons.Default.DeleteSweep,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.error
        )
    }
    /**
     * Draws nothing, so any slot given this lambda is filled but stays visually empty.
     */
    val lambda1245280446: @Composable () -> Unit = {}
    val lambda1970511010: @Composable () -> Unit = {
        Icon(Icons.Default.Add, contentDescription = stringResource(R.string.contacts_add_contact))
    }
    /**
     * The RowScope receiver lets this label go into row-based slots, where it is laid out as one
     * child of the row.
     */
    val lambda426303923: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.contacts_ok))
    }
    /**
     * Tinted with the primary color, unlike the error and tertiary tints used elsewhere in this
     * object.
     */
    val lambda629515975: @Composable () -> Unit = {
        Icon(
            Icons.Default.CheckCircle,
            contentDescription = stringResource(R.string.contacts_exists_cd),
            tint = MaterialTheme.colorScheme.primary
        )
    }
    /**
     * Centered headlineSmall text, the same style as the relay title in lambda2145338983.
     */
    val lambda1906091450: @Composable () -> Unit = {
        Text(
            stringResource(R.string.contacts_already_added_title),
            style = MaterialTheme.typography.headlineSmall,
            textAlign = TextAlign.Center
        )
    }
    val lambda180393992: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.announce_remove_and_autoselect))
    }
    val lambda5436863: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.announce_remove_only))
    }
    /**
     * Renders the same cancel text as lambda2003808251 and lambda509074672; each is its own
     * instance, so editing one leaves the other two unchanged.
     */
    val lambda639735872: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel))
    }
    /**
     * Tinted with the tertiary color and marked decorative with a null description.
     */
    val lambda385979112: @Composable () -> Unit = {
        Icon(
            ColumbaIcons.relay,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.tertiary
        )
    }
    val lambda2145338983: @Composable () -> Unit = {
        Text(
            stringResource(R.string.announce_unset_relay_title),
            style = MaterialTheme.typography.headlineSmall,
            textAlign = TextAlign.Center
        )
    }
    /**
     * The Refresh icon keeps a content description and uses the primary tint.
     */
    val lambda1241953645: @Composable () -> Unit = {
        Icon(Icons.Filled.Refresh, contentDescription = stringResource(R.string.contacts_retry_search), tint = MaterialTheme.colorScheme.primary)
    }
    val lambda908282633: @Composable () -> Unit = {
        Text(stringResource(R.string.contacts_view_peer_details))
    }
    val lambda2029825222: @Composable () -> Unit = {
        Icon(Icons.Default.Info, contentDescription = null)
    }
    /**
     * Same label text as lambda1219164661, but this one has no receiver and is its own instance.
     */
    val lambda18472120: @Composable () -> Unit = {
        Text(stringResource(R.string.contacts_edit_nickname))
    }
    val lambda1103070469: @Composable () -> Unit = {
        Icon(Icons.Default.Edit, contentDescription = null)
    }
    val lambda176315716: @Composable () -> Unit = {
        Icon(Icons.Default.Delete, contentDescription = null, tint = MaterialTheme.colorScheme.error)
    }
    /**
     * The LazyItemScope receiver fits this header into lazy list item content. It uses 8.dp top
     * padding, compared with 16.dp for the all-contacts header in lambda1486613134, and the
     * primary color.
     */
    val lambda1194867388: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.contacts_badge_pinned),
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.primary,
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, bottom = 4.dp),
        )
    }
    /**
     * The 16.dp top padding leaves more room above this header than the 8.dp pinned header.
     * onSurfaceVariant gives it a more muted color.
     */
    val lambda1486613134: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.contacts_badge_all_contacts),
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 4.dp),
        )
    }
    val lambda242761810: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.contacts_clear_filters))
    }
    val lambda924307319: @Composable () -> Unit = {
        Text(stringResource(R.string.contacts_scan_qr))
    }
    val lambda1265138804: @Composable () -> Unit = {
        Text(
            stringResource(R.string.contacts_scan_qr_sub),
        )
    }
    val lambda1378749299: @Composable () -> Unit = {
        Icon(
            Icons.Default.QrCodeScanner,
            contentDescription = null,
        )
    }
    val lambda814365760: @Composable () -> Unit = {
        Text(stringResource(R.string.contacts_manual_entry))
    }
    val lambda1935908349: @Composable () -> Unit = {
        Text(
            stringResource(R.string.contacts_paste_rns_identity),
        )
    }
    val lambda553555652: @Composable () -> Unit = {
        Icon(
            Icons.Default.Edit,
            contentDescription = null,
        )
    }
    val lambda1429325443: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.contacts_add))
    }
    val lambda2003808251: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel))
    }
    val lambda1674087350: @Composable () -> Unit = {
        Text(stringResource(R.string.contacts_add_contact_title))
    }
    val lambda1650248603: @Composable () -> Unit = {
        Text(stringResource(R.string.contacts_identity_or_address))
    }
    val lambda2095785914: @Composable () -> Unit = {
        Text(stringResource(R.string.contacts_lxma_placeholder))
    }
    val lambda1866603474: @Composable () -> Unit = {
        Text(stringResource(R.string.contacts_nickname_optional))
    }
    val lambda531229745: @Composable () -> Unit = {
        Text(stringResource(R.string.contacts_enter_name))
    }
    /**
     * Children run left to right in the row: a 20.dp delete icon, then an 8.dp spacer, then the
     * label. Spacer size sets both dimensions, but only its width separates the icon from the
     * text.
     */
    val lambda37861297: @Composable RowScope.() -> Unit = {
        Icon(
            Icons.Default.Delete,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
        )
        Spacer(modifier = Modifier.size(8.dp))
        Text(stringResource(R.string.contacts_remove_contact))
    }
    val lambda1650009422: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.contacts_save))
    }
    val lambda509074672: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel))
    }
    val lambda1219164661: @Composable () -> Unit = {
        Text(stringResource(R.string.contacts_edit_nickname))
    }
    val lambda874381978: @Composable () -> Unit = {
        Text(stringResource(R.string.contacts_nickname))
    }
    val lambda1472854885: @Composable () -> Unit = {
        Text(stringResource(R.string.contacts_enter_custom_name))
    }
    /**
     * Carries its own content description because this lambda draws an icon with no text of its
     * own.
     */
    val lambda1524559402: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Clear,
            contentDescription = stringResource(R.string.contacts_clear_nickname)
        )
    }
}
