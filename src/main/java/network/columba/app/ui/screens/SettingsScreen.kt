@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package network.columba.app.ui.screens

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.material3.Card
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import network.columba.app.R
import network.columba.app.navigation.NavTab
import network.columba.app.ui.components.CollapsibleSettingsCard
import network.columba.app.ui.components.ServiceRestartBanner
import network.columba.app.ui.screens.settings.cards.AboutCard
import network.columba.app.ui.screens.settings.cards.AdvancedCard
import network.columba.app.ui.screens.settings.cards.AppUpdateCard
import network.columba.app.ui.screens.settings.cards.BatteryOptimizationCard
import network.columba.app.ui.screens.settings.cards.BottomNavigationCard
import network.columba.app.ui.screens.settings.cards.GroupTelemetryCard
import network.columba.app.ui.screens.settings.cards.LocationSharingCard
import network.columba.app.ui.screens.settings.cards.MessageDeliveryRetrievalCard
import network.columba.app.ui.screens.settings.cards.MessagesCard
import network.columba.app.ui.screens.settings.cards.NetworkCard
import network.columba.app.ui.screens.settings.cards.NetworkInterfacesSection
import network.columba.app.ui.screens.settings.cards.SettingsSwitchRow
import network.columba.app.ui.screens.settings.cards.NotificationSettingsCard
import network.columba.app.ui.screens.settings.cards.SharedInstanceBannerCard
import network.columba.app.ui.screens.settings.cards.SharedInstanceLostDialog
import network.columba.app.ui.screens.settings.cards.ThemeSelectionCard
import network.columba.app.ui.screens.settings.cards.VoiceCallPermissionsCard
import network.columba.app.repository.CrashReportingPromptFlow
import network.columba.app.ui.screens.settings.dialogs.CrashReportDialog
import network.columba.app.ui.screens.settings.dialogs.CrashReportingOptInDialog
import network.columba.app.util.CrashReport
import network.columba.app.util.SystemInfo
import network.columba.app.util.safeOpenUrl
import network.columba.app.viewmodel.NotificationSettingsViewModel
import network.columba.app.viewmodel.SetThreadsEnabledLambda
import network.columba.app.viewmodel.SettingsViewModel
import network.columba.app.viewmodel.applyBatteryProfile
import network.columba.app.viewmodel.applyBlockUnknownSenders
import network.columba.app.viewmodel.applyBottomNavTabs
import network.columba.app.viewmodel.markCrashReportingPromptSeen
import network.columba.app.viewmodel.shouldShowCrashReportingPrompt
import network.columba.app.viewmodel.persistAutoRetrieveEnabled
import network.columba.app.viewmodel.persistAutoSelectPropagationNode
import network.columba.app.viewmodel.setIncomingMessageSizeLimit
import network.columba.app.viewmodel.persistAutoStartOnBoot
import network.columba.app.viewmodel.saveDefaultDeliveryMethod
import network.columba.app.viewmodel.saveDefaultSharingDuration
import network.columba.app.viewmodel.setLocationPrecisionRadius
import network.columba.app.viewmodel.setAllowCallsFromContactsOnly
import network.columba.app.viewmodel.setAllowVoiceCalls
import network.columba.app.viewmodel.setImageCompressionPreset
import network.columba.app.viewmodel.setNotificationPrivacyLevel
import network.columba.app.viewmodel.setShareInstanceHostingEnabled
import network.columba.app.viewmodel.switchToOwnInstanceAfterLoss
import network.columba.app.viewmodel.setSortMessagesBySentTime
import network.columba.app.viewmodel.setTryPropagationOnFail
import network.columba.app.viewmodel.syncNow
import network.columba.app.viewmodel.updateCrashReportingConsent
import network.columba.app.viewmodel.updateDisplayName

/**
 * The Settings tab: the display name with the ways to the identity screens, then one collapsible
 * card per area (network, delivery, notifications, privacy, location, theme, bottom navigation,
 * battery, updates, advanced, about). Expanded cards are kept in the view model's state by card name.
 */
/** The project's page, where "Report a bug" files issues. */
private const val PROJECT_URL = "https://github.com/example-dev/example-app"

@Composable
fun SettingsScreen(
    onNavigateToInterfaceManagement: () -> Unit = {},
    onNavigateToBleConnections: () -> Unit = {},
    onNavigateToNotificationSettings: () -> Unit = {},
    onNavigateToPropagationNodes: () -> Unit = {},
    onNavigateToAnnounceFilter: () -> Unit = {},
    onNavigateToMyIdentity: () -> Unit = {},
    onNavigateToIdentityManager: () -> Unit = {},
    onNavigateToBlockedUsers: () -> Unit = {},
    onNavigateToMigration: () -> Unit = {},
    onNavigateToThemeManagement: () -> Unit = {},
    onNavigateToApkSharing: () -> Unit = {},
    onNavigateToFlasher: () -> Unit = {},
    viewModel: SettingsViewModel = hiltViewModel(),
    notificationSettingsViewModel: NotificationSettingsViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val stateHolder = viewModel.state.collectAsState()
    val state by stateHolder
    val notificationState by notificationSettingsViewModel.state.collectAsState()
    val sharingSessions by viewModel.locationSharingManager.activeSessions.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val lifecycleOwner = LocalLifecycleOwner.current
    val pendingCrashReport = remember { mutableStateOf<CrashReport?>(null) }
    val showCrashDialog = remember { mutableStateOf(false) }
    LaunchedEffect(viewModel) { collectSharedInstanceAccessEvents(viewModel, context, snackbarHostState) }
    LaunchedEffect(Unit) { checkPendingCrashReport(lifecycleOwner, viewModel.crashReportManager, pendingCrashReport, showCrashDialog) }
    LaunchedEffect(state.sharedInstanceAvailable) { showSharedInstanceSnackbar(snackbarHostState, context, viewModel, stateHolder) }
    val showCrashOptIn = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        val repository = viewModel.settingsRepository
        showCrashOptIn.value =
            shouldShowCrashReportingPrompt(
                repository.hasCompletedOnboardingFlow.first(),
                CrashReportingPromptFlow(repository.dataStore.data).first(),
                repository.crashReportingConsentFlow.first(),
            )
    }
    if (showCrashOptIn.value) {
        fun answer(consent: Boolean) {
            showCrashOptIn.value = false
            scope.launch {
                viewModel.settingsRepository.setCrashReportingConsent(consent)
                viewModel.markCrashReportingPromptSeen()
            }
        }
        CrashReportingOptInDialog(onEnable = { answer(true) }, onNotNow = { answer(false) })
    }
    pendingCrashReport.value?.takeIf { showCrashDialog.value }?.let { report ->
        CrashReportDialog(
            crashReport = report,
            onReportBug = {
                scope.launch {
                    copyCrashReportToClipboard(
                        viewModel.crashReportManager, SystemInfo.collect(context), context, snackbarHostState, pendingCrashReport, showCrashDialog,
                    )
                }
            },
            onDismiss = {
                viewModel.crashReportManager.clearPendingCrashReport()
                showCrashDialog.value = false
            },
        )
    }
    fun expanded(card: String) = state.cardExpansionStates[card] == true
    fun onExpanded(card: String): (Boolean) -> Unit = { viewModel.setCardExpanded(card, it) }
    val appVersion = remember { runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull().orEmpty() }

    Scaffold(
        topBar = { TopAppBar(title = { Text(stringResource(R.string.settings_title)) }) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(16.dp)) {
                    Text(stringResource(R.string.settings_identity_title), style = MaterialTheme.typography.titleMedium)
                    var name by remember(state.displayName) { mutableStateOf(state.displayName) }
                    OutlinedTextField(
                        value = name,
                        onValueChange = { name = it },
                        label = { Text(stringResource(R.string.settings_display_name)) },
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth(),
                    )
                    TextButton(onClick = { viewModel.updateDisplayName(name) }, enabled = name != state.displayName) {
                        Text(stringResource(R.string.contacts_save))
                    }
                    state.identityHash?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                    Row {
                        TextButton(onClick = onNavigateToMyIdentity) { Text(stringResource(R.string.identity_my_identity_title)) }
                        TextButton(onClick = onNavigateToIdentityManager) { Text(stringResource(R.string.identity_manager_title)) }
                    }
                }
            }
            ServiceRestartBanner(visible = state.isRestarting)
            if (state.isSharedInstance || state.isHostingSharedInstance) {
                SharedInstanceBannerCard(viewModel::copySharedInstanceAccessConfig) { scope.launch { viewModel.settingsRepository.saveRpcKey(it.ifBlank { null }); viewModel.restartService() } }
            }
            if (state.wasUsingSharedInstance) SharedInstanceLostDialog { scope.launch { viewModel.switchToOwnInstanceAfterLoss() } }
            NetworkCard(
                isExpanded = expanded("NETWORK"),
                onExpandedChange = onExpanded("NETWORK"),
                onViewStatus = onNavigateToInterfaceManagement,
                onBleConnections = onNavigateToBleConnections,
                isSharedInstance = state.isSharedInstance,
                sharedInstanceOnline = state.sharedInstanceOnline,
                interfaceList = { NetworkInterfacesSection() },
            )
            MessageDeliveryRetrievalCard(
                isExpanded = expanded("MESSAGE_DELIVERY"),
                onExpandedChange = onExpanded("MESSAGE_DELIVERY"),
                defaultDeliveryMethod = state.defaultDeliveryMethod,
                onDefaultDeliveryMethodChange = { scope.launch { viewModel.saveDefaultDeliveryMethod(it) } },
                tryPropagationOnFail = state.tryPropagationOnFail,
                onTryPropagationOnFailChange = { scope.launch { viewModel.setTryPropagationOnFail(it) } },
                autoRetrieveEnabled = state.autoRetrieveEnabled,
                onAutoRetrieveChange = { scope.launch { viewModel.persistAutoRetrieveEnabled(it) } },
                currentRelayName = state.currentRelayName,
                isSyncing = state.isSyncing,
                onSyncNow = { scope.launch { viewModel.syncNow() } },
                onViewAllRelays = onNavigateToPropagationNodes,
                autoSelectPropagationNode = state.autoSelectPropagationNode,
                onAutoSelectChange = { scope.launch { viewModel.persistAutoSelectPropagationNode(it) } },
                retrievalIntervalSeconds = state.retrievalIntervalSeconds,
                onRetrievalIntervalChange = { scope.launch { viewModel.settingsRepository.saveRetrievalIntervalSeconds(it) } },
                incomingMessageSizeLimitKb = state.incomingMessageSizeLimitKb,
                onIncomingMessageSizeLimitChange = { scope.launch { viewModel.setIncomingMessageSizeLimit(it) } },
                threadsEnabled = remember { viewModel.settingsRepository.threadsEnabledFlow }.collectAsState(false).value,
                onThreadsEnabledChange = { scope.launch { SetThreadsEnabledLambda(viewModel, it).invoke() } },
            )
            NotificationSettingsCard(
                isExpanded = expanded("NOTIFICATIONS"),
                onExpandedChange = onExpanded("NOTIFICATIONS"),
                notificationsEnabled = notificationState.notificationsEnabled,
                onNotificationsEnabledChange = notificationSettingsViewModel::setNotificationsEnabled,
                onManageClick = onNavigateToNotificationSettings,
                privacyLevel = state.notificationPrivacyLevel,
                onPrivacyLevelChange = { scope.launch { viewModel.setNotificationPrivacyLevel(it) } },
            )
            CollapsibleSettingsCard(
                title = stringResource(R.string.settings_privacy_title),
                icon = Icons.Default.Block,
                isExpanded = expanded("PRIVACY"),
                onExpandedChange = onExpanded("PRIVACY"),
            ) {
                SettingsSwitchRow(stringResource(R.string.settings_privacy_block_unknown_senders), state.blockUnknownSenders) { scope.launch { viewModel.applyBlockUnknownSenders(it) } }
                SettingsSwitchRow(stringResource(R.string.onboarding_crash_title), state.crashReportingEnabled) { scope.launch { viewModel.updateCrashReportingConsent(it) } }
                FilledTonalButton(onClick = onNavigateToBlockedUsers) { Text(stringResource(R.string.blocked_users_title)) }
            }
            VoiceCallPermissionsCard(
                isExpanded = expanded("VOICE_CALLS"),
                onExpandedChange = onExpanded("VOICE_CALLS"),
                allowVoiceCalls = state.allowVoiceCalls,
                onAllowVoiceCallsChange = { scope.launch { viewModel.setAllowVoiceCalls(it) } },
                contactsOnly = state.allowCallsFromContactsOnly,
                onContactsOnlyChange = { scope.launch { viewModel.setAllowCallsFromContactsOnly(it) } },
            )
            val fontScale by viewModel.settingsRepository.messageFontScale.collectAsState(1.0f)
            val threadsEnabled by viewModel.settingsRepository.threadsEnabledFlow.collectAsState(false)
            MessagesCard(
                isExpanded = expanded("MESSAGES"),
                onExpandedChange = onExpanded("MESSAGES"),
                imageCompressionPreset = state.imageCompressionPreset,
                onImageCompressionPresetChange = { scope.launch { viewModel.setImageCompressionPreset(it) } },
                fontScale = fontScale,
                onFontScaleChange = { scope.launch { viewModel.settingsRepository.saveMessageFontScale(it) } },
                sortBySentTime = state.sortMessagesBySentTime,
                onSortBySentTimeChange = { scope.launch { viewModel.setSortMessagesBySentTime(it) } },
                threadsEnabled = threadsEnabled,
                onThreadsEnabledChange = { scope.launch { SetThreadsEnabledLambda(viewModel, it).invoke() } },
            )
            LocationSharingCard(
                isExpanded = expanded("LOCATION_SHARING"),
                onExpandedChange = onExpanded("LOCATION_SHARING"),
                enabled = state.locationSharingEnabled,
                onEnabledChange = { scope.launch { viewModel.settingsRepository.setLocationSharingEnabled(it) } },
                activeSessionNames = sharingSessions.map { it.displayName },
                onStopAll = { scope.launch { viewModel.locationSharingManager.stopSharing() } },
                defaultDuration = state.defaultSharingDuration,
                onDefaultDurationChange = { scope.launch { viewModel.saveDefaultSharingDuration(it) } },
                precisionRadius = state.locationPrecisionRadius,
                onPrecisionRadiusChange = { scope.launch { viewModel.setLocationPrecisionRadius(it) } },
            )
            GroupTelemetryCard(isExpanded = expanded("TELEMETRY"), onExpandedChange = onExpanded("TELEMETRY"), state = state, viewModel = viewModel)
            ThemeSelectionCard(
                isExpanded = expanded("THEME"),
                onExpandedChange = onExpanded("THEME"),
                selectedTheme = state.selectedTheme,
                customThemes = state.customThemes,
                onThemeChange = viewModel::setTheme,
                onCustomThemesClick = onNavigateToThemeManagement,
            )
            BottomNavigationCard(
                isExpanded = expanded("BOTTOM_NAVIGATION"),
                onExpandedChange = onExpanded("BOTTOM_NAVIGATION"),
                tabs = state.bottomNavTabs,
                hiddenTabs = NavTab.entries - state.bottomNavTabs.toSet(),
                tabLabel = { it.screen.title },
                onTabsChange = { scope.launch { viewModel.applyBottomNavTabs(it) } },
            )
            BatteryOptimizationCard(isExpanded = expanded("BATTERY"), onExpandedChange = onExpanded("BATTERY"))
            AppUpdateCard()
            FilledTonalButton(onClick = onNavigateToApkSharing, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.apk_share_title)) }
            FilledTonalButton(onClick = onNavigateToFlasher, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.flasher_title)) }
            AdvancedCard(
                isExpanded = expanded("ADVANCED"),
                onExpandedChange = onExpanded("ADVANCED"),
                transportNodeEnabled = state.transportNodeEnabled,
                onTransportNodeChange = viewModel::setTransportNodeEnabled,
                autoStartOnBoot = state.autoStartOnBoot,
                onAutoStartOnBootChange = { scope.launch { viewModel.persistAutoStartOnBoot(it) } },
                onFilterOptionsClick = onNavigateToAnnounceFilter,
                onMigrationClick = onNavigateToMigration,
                batteryProfile = state.batteryProfile,
                onBatteryProfileChange = { scope.launch { viewModel.applyBatteryProfile(it) } },
                shareInstanceHosting = state.shareInstanceHostingEnabled,
                onShareInstanceHostingChange = { scope.launch { viewModel.setShareInstanceHostingEnabled(it); viewModel.restartService() } },
            )
            AboutCard(
                isExpanded = expanded("ABOUT"),
                onExpandedChange = onExpanded("ABOUT"),
                appVersion = appVersion,
                reticulumVersion = state.reticulumVersion,
                lxmfVersion = state.lxmfVersion,
                onViewLicense = { context.safeOpenUrl("$PROJECT_URL/blob/main/LICENSE") },
                onViewRelease = { context.safeOpenUrl("$PROJECT_URL/releases/tag/v$appVersion") },
                onCopySystemInfo = {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("System info", SystemInfo.collect(context).toReportText()))
                    scope.launch { showSystemInfoCopiedSnackbar(snackbarHostState, context) }
                },
                onReportBug = { scope.launch { copyBugReport(viewModel.crashReportManager, SystemInfo.collect(context), context, snackbarHostState) } },
            )
        }
    }
}
