/*
 * Holds fixed pieces of Compose UI as lambdas stored in vals of a singleton object, so each piece
 * is built once and the same instance is handed out on every recomposition instead of being
 * rebuilt. Most pieces show either one string resource as a label or one Material icon. A few are
 * small layouts: a progress row with a hint, two icon-and-text rows, and lazy-list spacers. The
 * receiver type of each lambda (none, RowScope, ColumnScope or LazyItemScope) limits which content
 * slot it can be passed to. No piece reads or changes any state, so they can be used in any order
 * and as often as needed.
 */
package network.columba.app.ui.screens.rnode

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bluetooth
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Usb
import androidx.compose.material.icons.filled.Wifi
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import network.columba.app.R

@Suppress("ktlint:standard:function-naming", "ktlint:standard:max-line-length")
internal object `ComposableSingletons$DeviceDiscoveryStepKt` {
    /**
     * Looks up the text with stringResource at composition time, so it follows the current locale
     * and updates after a configuration change.
     */
    internal val `lambda$1519247930`: @Composable () -> Unit =
        @Composable {
            val stringResource = stringResource(R.string.rnode_wizard_conn_bt)
            androidx.compose.material3.Text(text = stringResource)
        }

    /**
     * Sized at 18.dp instead of the 24.dp an Icon takes by default; with a null
     * contentDescription, accessibility services skip it, so any nearby label has to carry the
     * meaning.
     */
    internal val `lambda$1006729559`: @Composable () -> Unit =
        @Composable {
            androidx.compose.material3.Icon(
                imageVector = Icons.Default.Bluetooth,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
            )
        }

    internal val `lambda$1691985955`: @Composable () -> Unit =
        @Composable {
            val stringResource = stringResource(R.string.rnode_wizard_conn_tcp)
            androidx.compose.material3.Text(text = stringResource)
        }

    /**
     * Wi-Fi icon with the same 18.dp size and null description as the Bluetooth icon above.
     */
    internal val `lambda$_1211896832`: @Composable () -> Unit =
        @Composable {
            androidx.compose.material3.Icon(
                imageVector = Icons.Default.Wifi,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
            )
        }

    /**
     * Literal text, not a string resource, so it reads the same in every locale.
     */
    internal val `lambda$356612226`: @Composable () -> Unit =
        @Composable {
            androidx.compose.material3.Text(text = "USB")
        }

    internal val `lambda$1747696735`: @Composable () -> Unit =
        @Composable {
            androidx.compose.material3.Icon(
                imageVector = Icons.Default.Usb,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
            )
        }

    /**
     * Label text and, in the next val, placeholder text, each looked up from its own resource.
     */
    internal val `lambda$1107606809`: @Composable () -> Unit =
        @Composable {
            val stringResource = stringResource(R.string.rnode_wizard_tcp_host_label)
            androidx.compose.material3.Text(text = stringResource)
        }

    internal val `lambda$_1371872998`: @Composable () -> Unit =
        @Composable {
            val stringResource =
                stringResource(R.string.rnode_wizard_tcp_host_placeholder)
            androidx.compose.material3.Text(text = stringResource)
        }

    /**
     * No size modifier here, so the icon is drawn at Icon's default 24.dp, unlike the 18.dp icons
     * above.
     */
    internal val `lambda$443614491`: @Composable () -> Unit =
        @Composable {
            androidx.compose.material3.Icon(imageVector = Icons.Default.Wifi, contentDescription = null)
        }

    /**
     * RowScope matches the content slot of Material 3 buttons, so this label can be passed
     * straight to one; the same dismiss text also appears in two later vals as separate instances.
     */
    internal val `lambda$1967728660`: @Composable RowScope.() -> Unit =
        @Composable {
            val stringResource = stringResource(R.string.rnode_wizard_dismiss)
            androidx.compose.material3.Text(text = stringResource)
        }

    internal val `lambda$1077330113`: @Composable RowScope.() -> Unit =
        @Composable {
            val stringResource = stringResource(R.string.rnode_wizard_retry)
            androidx.compose.material3.Text(text = stringResource)
        }

    /**
     * ColumnScope matches a Material 3 Card content slot; everything inside is padded 16.dp on all
     * sides.
     */
    internal val `lambda$_210496483`: @Composable ColumnScope.() -> Unit =
        @Composable {
            androidx.compose.foundation.layout.Column(modifier = Modifier.padding(16.dp)) {
                androidx.compose.foundation.layout.Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // With no progress value it spins without end; 20.dp with a 2.dp stroke keeps
                    // it about as tall as a line of body text.
                    androidx.compose.material3.CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        strokeWidth = 2.dp,
                    )
                    androidx.compose.foundation.layout
                        .Spacer(Modifier.width(12.dp))
                    // Both texts use onPrimaryContainer, so they are only readable on a
                    // primaryContainer background supplied by whatever hosts this content.
                    androidx.compose.material3.Text(
                        text = stringResource(R.string.rnode_wizard_pairing_in_progress),
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                androidx.compose.foundation.layout
                    .Spacer(Modifier.height(8.dp))
                // An alpha of 0.8 makes the hint lighter than the status line above it, and
                // bodySmall makes it smaller than the bodyMedium status line.
                androidx.compose.material3.Text(
                    text = stringResource(R.string.rnode_wizard_pairing_pin_hint),
                    color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.8f),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }

    /**
     * Cancel label as button content; another val with the same text follows later as its own
     * instance.
     */
    internal val `lambda$1377347277`: @Composable RowScope.() -> Unit =
        @Composable {
            val stringResource = stringResource(R.string.rnode_wizard_cancel)
            androidx.compose.material3.Text(text = stringResource)
        }

    internal val `lambda$1900460777`: @Composable RowScope.() -> Unit =
        @Composable {
            val stringResource = stringResource(R.string.rnode_wizard_dismiss)
            androidx.compose.material3.Text(text = stringResource)
        }

    /**
     * Icon, then a 16.dp gap, then a title over a muted description; the Row centres the icon
     * vertically against the two-line text block.
     */
    internal val `lambda$_598275909`: @Composable ColumnScope.() -> Unit =
        @Composable {
            androidx.compose.foundation.layout.Row(
                modifier = Modifier.padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Tinted onSurfaceVariant, the same muted color as the description text, unlike
                // the Bluetooth row further down, which uses primary.
                androidx.compose.material3.Icon(
                    imageVector = Icons.Default.Edit,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                androidx.compose.foundation.layout
                    .Spacer(Modifier.width(16.dp))
                androidx.compose.foundation.layout.Column {
                    androidx.compose.material3.Text(
                        text = stringResource(R.string.rnode_wizard_manual_entry_title),
                        style = MaterialTheme.typography.titleMedium,
                    )
                    androidx.compose.material3.Text(
                        text = stringResource(R.string.rnode_wizard_manual_entry_desc),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }

    /**
     * A header item for a lazy list: 16.dp of space above the titleSmall text and 8.dp below it,
     * so it sits closer to what follows than to what comes before.
     */
    internal val `lambda$147253179`: @Composable LazyItemScope.() -> Unit =
        @Composable {
            androidx.compose.foundation.layout
                .Spacer(Modifier.height(16.dp))
            androidx.compose.material3.Text(
                text = stringResource(R.string.rnode_wizard_trouble_pairing),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.titleSmall,
            )
            androidx.compose.foundation.layout
                .Spacer(Modifier.height(8.dp))
        }

    /**
     * Refresh icon at its default size, an 8.dp gap, then the scan label, laid out left to right
     * in the RowScope of the slot it fills.
     */
    internal val `lambda$933206504`: @Composable RowScope.() -> Unit =
        @Composable {
            androidx.compose.material3.Icon(imageVector = Icons.Default.Refresh, contentDescription = null)
            androidx.compose.foundation.layout
                .Spacer(Modifier.width(8.dp))
            androidx.compose.material3.Text(text = stringResource(R.string.rnode_wizard_scan_again))
        }

    /**
     * A lazy-list item that only takes up 100.dp of height and draws nothing.
     */
    internal val `lambda$299956429`: @Composable LazyItemScope.() -> Unit =
        @Composable {
            androidx.compose.foundation.layout
                .Spacer(Modifier.height(100.dp))
        }

    /**
     * Label and, in the next val, placeholder for a Bluetooth device name text field.
     */
    internal val `lambda$34312538`: @Composable () -> Unit =
        @Composable {
            val stringResource = stringResource(R.string.rnode_wizard_bt_device_name)
            androidx.compose.material3.Text(text = stringResource)
        }

    internal val `lambda$_789498277`: @Composable () -> Unit =
        @Composable {
            val stringResource =
                stringResource(R.string.rnode_wizard_bt_device_name_placeholder)
            androidx.compose.material3.Text(text = stringResource)
        }

    /**
     * Bluetooth icon at the default 24.dp size, with no description.
     */
    internal val `lambda$_1613309092`: @Composable () -> Unit =
        @Composable {
            androidx.compose.material3.Icon(imageVector = Icons.Default.Bluetooth, contentDescription = null)
        }

    /**
     * Each of the two Bluetooth mode labels below is followed by its own Check icon val; the two
     * check icons are identical but stored as separate instances.
     */
    internal val `lambda$1502522109`: @Composable () -> Unit =
        @Composable {
            val stringResource = stringResource(R.string.rnode_wizard_conn_bt_classic)
            androidx.compose.material3.Text(text = stringResource)
        }

    /**
     * Check icon at 18.dp with no description, so the selected state must also be shown some other
     * way for accessibility services.
     */
    internal val `lambda$_525222753`: @Composable () -> Unit =
        @Composable {
            androidx.compose.material3.Icon(
                imageVector = Icons.Default.Check,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
            )
        }

    internal val `lambda$_1695790234`: @Composable () -> Unit =
        @Composable {
            val stringResource = stringResource(R.string.rnode_wizard_conn_bt_le)
            androidx.compose.material3.Text(text = stringResource)
        }

    internal val `lambda$_443450232`: @Composable () -> Unit =
        @Composable {
            androidx.compose.material3.Icon(
                imageVector = Icons.Default.Check,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
            )
        }

    /**
     * Button label for leaving manual entry; the pair label follows in its own val.
     */
    internal val `lambda$_450458793`: @Composable RowScope.() -> Unit =
        @Composable {
            val stringResource = stringResource(R.string.rnode_wizard_cancel_manual_entry)
            androidx.compose.material3.Text(text = stringResource)
        }

    internal val `lambda$1512499936`: @Composable RowScope.() -> Unit =
        @Composable {
            val stringResource = stringResource(R.string.rnode_wizard_pair)
            androidx.compose.material3.Text(text = stringResource)
        }

    /**
     * Same resource as the earlier classic-mode label, kept as a separate instance so each use
     * site has its own val.
     */
    internal val `lambda$2088506112`: @Composable () -> Unit =
        @Composable {
            val stringResource = stringResource(R.string.rnode_wizard_conn_bt_classic)
            androidx.compose.material3.Text(text = stringResource)
        }

    /**
     * Same resource as the earlier low-energy label, also kept as a separate instance.
     */
    internal val `lambda$_1764954825`: @Composable () -> Unit =
        @Composable {
            val stringResource = stringResource(R.string.rnode_wizard_conn_bt_le)
            androidx.compose.material3.Text(text = stringResource)
        }

    /**
     * Third dismiss label instance, same text as the earlier two.
     */
    internal val `lambda$_829882677`: @Composable RowScope.() -> Unit =
        @Composable {
            val stringResource = stringResource(R.string.rnode_wizard_dismiss)
            androidx.compose.material3.Text(text = stringResource)
        }

    /**
     * Same layout as the manual-entry row: icon, 16.dp gap, titleMedium title and muted bodySmall
     * description.
     */
    internal val `lambda$_555377691`: @Composable ColumnScope.() -> Unit =
        @Composable {
            androidx.compose.foundation.layout.Row(
                modifier = Modifier.padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Tinted with the primary color so this row's icon stands out more than the muted
                // edit icon in the other row.
                androidx.compose.material3.Icon(
                    imageVector = Icons.Default.Bluetooth,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary,
                )
                androidx.compose.foundation.layout
                    .Spacer(Modifier.width(16.dp))
                androidx.compose.foundation.layout.Column {
                    androidx.compose.material3.Text(
                        text = stringResource(R.string.rnode_wizard_enter_bt_pairing),
                        style = MaterialTheme.typography.titleMedium,
                    )
                    androidx.compose.material3.Text(
                        text = stringResource(R.string.rnode_wizard_enter_bt_pairing_desc),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }

    /**
     * Same layout as the scan-again content (icon, 8.dp gap, label), but with the USB rescan text.
     */
    internal val `lambda$_180634573`: @Composable RowScope.() -> Unit =
        @Composable {
            androidx.compose.material3.Icon(imageVector = Icons.Default.Refresh, contentDescription = null)
            androidx.compose.foundation.layout
                .Spacer(Modifier.width(8.dp))
            androidx.compose.material3.Text(text = stringResource(R.string.rnode_wizard_rescan_usb))
        }

    /**
     * Another draw-nothing 100.dp lazy-list spacer, separate from the earlier one.
     */
    internal val `lambda$_1100906121`: @Composable LazyItemScope.() -> Unit =
        @Composable {
            androidx.compose.foundation.layout
                .Spacer(Modifier.height(100.dp))
        }

    /**
     * Grant button label.
     */
    internal val `lambda$1853438925`: @Composable RowScope.() -> Unit =
        @Composable {
            val stringResource = stringResource(R.string.rnode_wizard_grant)
            androidx.compose.material3.Text(text = stringResource)
        }

    /**
     * Label for the PIN code field.
     */
    internal val `lambda$_1921481590`: @Composable () -> Unit =
        @Composable {
            val stringResource = stringResource(R.string.rnode_wizard_pin_code)
            androidx.compose.material3.Text(text = stringResource)
        }

    /**
     * Literal text, not a string resource, so it reads the same in every locale.
     */
    internal val `lambda$1324113705`: @Composable () -> Unit =
        @Composable {
            androidx.compose.material3.Text(text = "000000")
        }

    /**
     * Cancel and submit labels for a pair of buttons, each looked up from its own resource.
     */
    internal val `lambda$_1933998906`: @Composable RowScope.() -> Unit =
        @Composable {
            val stringResource = stringResource(R.string.rnode_wizard_cancel)
            androidx.compose.material3.Text(text = stringResource)
        }

    internal val `lambda$_1809202748`: @Composable RowScope.() -> Unit =
        @Composable {
            val stringResource = stringResource(R.string.rnode_wizard_submit)
            androidx.compose.material3.Text(text = stringResource)
        }

    /**
     * Exit-pairing button label, the last of the fixed pieces in this object.
     */
    internal val `lambda$_987690020`: @Composable RowScope.() -> Unit =
        @Composable {
            val stringResource = stringResource(R.string.rnode_wizard_exit_pairing)
            androidx.compose.material3.Text(text = stringResource)
        }
}
