/*
 * Shows a modal bottom sheet that lists call audio routes as radio-style rows, and maps Android
 * AudioDeviceInfo type constants to labels and icons. CallAudioRouteSheet wraps
 * CallAudioRouteSheetContent, which draws one CallAudioRouteRow per route; tapping a row passes
 * that route's deviceId to the caller. The sheet keeps no selection of its own: the checked row
 * comes from route.isActive, so the caller must send an updated list for the check to move.
 * Picking a route does not close the sheet, and closing is left to the caller through onDismiss.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package network.columba.app.ui.components

import android.media.AudioDeviceInfo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bluetooth
import androidx.compose.material.icons.filled.Headset
import androidx.compose.material.icons.filled.PhoneInTalk
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import network.columba.app.R
import network.columba.app.rns.api.model.CallAudioRoute

/**
 * Bottom sheet for picking the call audio route. Lists every route in [routes]; selecting one
 * reports its device id through [onRouteSelected].
 */
@Composable
fun CallAudioRouteSheet(
    routes: List<CallAudioRoute>,
    onRouteSelected: (deviceId: Int) -> Unit,
    onDismiss: () -> Unit,
) {
    // skipPartiallyExpanded makes the sheet open straight to full height, with no half-height
    // stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Content insets are set to zero and systemBarsPadding is put on the sheet modifier, so the
    // system bars are padded once, by the modifier, and not again by the sheet content.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
        modifier = Modifier.systemBarsPadding(),
    ) {
        CallAudioRouteSheetContent(
            routes = routes,
            onRouteSelected = onRouteSelected,
        )
    }
}

/**
 * Takes no sheet state or dismiss callback, so the route list can be drawn without a
 * ModalBottomSheet around it.
 */
@Composable
fun CallAudioRouteSheetContent(
    routes: List<CallAudioRoute>,
    onRouteSelected: (deviceId: Int) -> Unit,
) {
    // Vertical scroll keeps every row reachable when there are many routes; an empty list still
    // draws the title, subtitle and divider.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.call_audio_title),
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp),
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = stringResource(R.string.call_audio_subtitle),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            modifier =
                Modifier.padding(
                    start = 24.dp,
                    end = 24.dp,
                    top = 0.dp,
                    bottom = 12.dp,
                ),
        )
        HorizontalDivider()
        // Each lambda is remembered with onRouteSelected and the route as keys, so a row gets the
        // same onClick across recompositions until either changes. The route key is compared with
        // equals.
        routes.forEach { route ->
            val onClick =
                remember(onRouteSelected, route) {
                    { onRouteSelected(route.deviceId) }
                }
            CallAudioRouteRow(route = route, onClick = onClick)
        }
    }
}

@Composable
private fun CallAudioRouteRow(
    route: CallAudioRoute,
    onClick: () -> Unit,
) {
    // selectable makes the whole row the touch target and reports it to accessibility as a radio
    // button with route.isActive as its state. The test tag holds the device id, so deviceId 7
    // gives "callAudioRoute-7".
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .selectable(
                    selected = route.isActive,
                    onClick = onClick,
                    role = Role.RadioButton,
                ).padding(horizontal = 24.dp, vertical = 12.dp)
                .testTag("callAudioRoute-${route.deviceId}"),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The icon has no content description because the label text in the same row already names
        // the route.
        Icon(
            imageVector = callAudioRouteIcon(route.type),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
            modifier = Modifier.size(24.dp),
        )
        Text(
            text = callAudioRouteLabel(route),
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
        )
        // onClick is null, so the radio button only shows the state and the row's selectable
        // handles the tap.
        RadioButton(
            selected = route.isActive,
            onClick = null,
        )
    }
}

/**
 * Full sheet row label. Built-in routes get localized labels (Earpiece / Speaker);
 * other routes use the route's reported name, falling back to a generic
 * "unknown device" placeholder when that name is blank.
 */
@Composable
fun callAudioRouteLabel(route: CallAudioRoute): String =
    when (route.type) {
        // The built-in earpiece and speaker always get localized strings and ignore route.name.
        // For other types, ifBlank also swaps in the unknown-device string when the name is only
        // whitespace.
        AudioDeviceInfo.TYPE_BUILTIN_EARPIECE -> stringResource(R.string.call_earpiece)
        AudioDeviceInfo.TYPE_BUILTIN_SPEAKER -> stringResource(R.string.call_speaker)
        else -> route.name.ifBlank { stringResource(R.string.call_audio_unknown_device) }
    }

/**
 * Compact label for a route, scoped to the device family (wired, Bluetooth, USB, hearing aid)
 * rather than the specific device name. Types outside those families fall back to
 * [callAudioRouteLabel].
 */
@Composable
fun callAudioRouteShortLabel(route: CallAudioRoute): String =
    when (route.type) {
        AudioDeviceInfo.TYPE_BUILTIN_EARPIECE -> stringResource(R.string.call_earpiece)
        AudioDeviceInfo.TYPE_BUILTIN_SPEAKER -> stringResource(R.string.call_speaker)
        // Headphones and headsets share one wired label.
        AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
        AudioDeviceInfo.TYPE_WIRED_HEADSET,
        -> stringResource(R.string.call_audio_wired)
        // Classic Bluetooth SCO and the two BLE types share the Bluetooth label.
        AudioDeviceInfo.TYPE_BLUETOOTH_SCO,
        AudioDeviceInfo.TYPE_BLE_HEADSET,
        AudioDeviceInfo.TYPE_BLE_SPEAKER,
        -> stringResource(R.string.call_audio_bluetooth)
        AudioDeviceInfo.TYPE_USB_HEADSET,
        AudioDeviceInfo.TYPE_USB_DEVICE,
        -> stringResource(R.string.call_audio_usb)
        AudioDeviceInfo.TYPE_HEARING_AID -> stringResource(R.string.call_audio_hearing_aid)
        else -> callAudioRouteLabel(route)
    }

/**
 * Chooses the icon from the type alone, not from the name. USB, hearing aid and any type not
 * listed fall through to the headset icon, so the explicit wired branch gives the same result as
 * the else branch.
 */
fun callAudioRouteIcon(type: Int): ImageVector =
    when (type) {
        AudioDeviceInfo.TYPE_BUILTIN_EARPIECE -> Icons.Default.PhoneInTalk
        AudioDeviceInfo.TYPE_BUILTIN_SPEAKER -> Icons.Default.VolumeUp
        AudioDeviceInfo.TYPE_BLUETOOTH_SCO,
        AudioDeviceInfo.TYPE_BLE_HEADSET,
        AudioDeviceInfo.TYPE_BLE_SPEAKER,
        -> Icons.Default.Bluetooth
        AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
        AudioDeviceInfo.TYPE_WIRED_HEADSET,
        -> Icons.Default.Headset
        else -> Icons.Default.Headset
    }
