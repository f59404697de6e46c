/*
 * Shows whether the system exempts this app from battery optimization, and offers three ways to
 * change that. The status lives in two remembered states: isCheckingStatus, which is true until a
 * read finishes, and isExempted. A check runs on first composition and again on every ON_RESUME,
 * so coming back from the system screens this card opens brings the text up to date. The buttons
 * only launch system activities, and the card learns the outcome solely through the next check.
 */
package network.columba.app.ui.screens.settings.cards

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BatteryFull
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.launch
import network.columba.app.R
import network.columba.app.ui.components.CollapsibleSettingsCard

/**
 * Whether the app is exempt from battery optimization, rechecked on every resume, with buttons to
 * ask for the exemption or open the system settings.
 */
@Composable
fun BatteryOptimizationCard(
    isExpanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    // Starts false, so the request button shows until a check reports otherwise.
    val isExempted = remember { mutableStateOf(false) }
    // Starts true, so the first frame shows the checking text instead of guessing "not exempt".
    val isCheckingStatus = remember { mutableStateOf(true) }
    LaunchedEffect(Unit) { refreshStatus(context, isExempted, isCheckingStatus) }
    // The effect restarts when the lifecycle owner changes. Its last expression must be the
    // DisposableEffectResult that runs on disposal, here built from the same owner and observer.
    DisposableEffect(lifecycleOwner) {
        val observer =
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) scope.launch { refreshBatteryOptimizationStatus(context, isExempted, isCheckingStatus) }
            }
        lifecycleOwner.lifecycle.addObserver(observer)
        BatteryOptimizationObserverDisposable(lifecycleOwner, observer)
    }
    CollapsibleSettingsCard(
        title = stringResource(R.string.settings_battery_title),
        icon = Icons.Default.BatteryFull,
        isExpanded = isExpanded,
        onExpandedChange = onExpandedChange,
    ) {
        Text(
            stringResource(
                when {
                    // The checking text takes priority over the result, so an old exemption value
                    // is not shown while a check is running.
                    isCheckingStatus.value -> R.string.settings_battery_checking
                    isExempted.value -> R.string.settings_battery_exempt
                    else -> R.string.settings_battery_not_exempt
                },
            ),
        )
        // Once the app is exempt, the request button is hidden, while both settings buttons stay.
        if (!isExempted.value) {
            Button(onClick = { requestExemption(context) }, content = ComposableSingletonsBatteryOptimizationCardKt.`lambda$761395926`)
        }
        OutlinedButton(
            onClick = { context.startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) },
            content = ComposableSingletonsBatteryOptimizationCardKt.`lambda$711010616`,
        )
        TextButton(
            onClick = { context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) },
            content = ComposableSingletonsBatteryOptimizationCardKt.`lambda$-41165533`,
        )
    }
}

/** Reads whether the app is exempt from battery optimization into [isExempted]. */
internal suspend fun refreshStatus(
    context: Context,
    isExempted: MutableState<Boolean>,
    isCheckingStatus: MutableState<Boolean>,
) {
    // Nothing here actually suspends. The lookup is a synchronous system call, so the checking
    // flag is set and cleared within this one call.
    isCheckingStatus.value = true
    val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
    // isIgnoringBatteryOptimizations returns true only when this package is exempt from battery
    // optimization.
    isExempted.value = powerManager.isIgnoringBatteryOptimizations(context.packageName)
    isCheckingStatus.value = false
}

/**
 * Suppresses the BatteryLife lint warning that a direct exemption request raises.
 */
@SuppressLint("BatteryLife")
internal fun requestExemption(context: Context) {
    // This action shows a system prompt for this one package. It requires the
    // REQUEST_IGNORE_BATTERY_OPTIMIZATIONS permission to be declared.
    val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + context.packageName))
    context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
