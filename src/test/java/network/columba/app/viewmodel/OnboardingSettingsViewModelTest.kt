/*
 * Exercises the onboarding, settings and identity-manager view models against real repositories on
 * a Robolectric install, with the Reticulum core replaced by fakes whose handler gets each call's
 * name and arguments. SettingsStack wires the repositories and managers these screens share, and
 * each test builds its view models from one stack, so all of them read and write the same
 * databases. Work started by the view models runs on the main looper, so every test drives it with
 * settle and then checks the stored result through the repositories rather than only the UI state.
 * A test that needs its own coroutine scope cancels it at the end.
 */
package network.columba.app.viewmodel

import androidx.room.Room
import java.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import network.columba.app.rns.api.BackendCapabilities
import network.columba.app.rns.api.RnsBackend
import network.columba.app.rns.api.RnsTelephony
import network.columba.app.rns.api.RnsTelemetry
import network.columba.app.service.LocationSharingManager
import network.columba.app.service.TelemetryCollectorManager
import network.columba.app.service.UpdateChecker
import org.junit.Assert.assertFalse
import kotlinx.coroutines.runBlocking
import network.columba.app.data.database.InterfaceDatabase
import network.columba.app.data.repository.AnnounceRepository
import network.columba.app.data.repository.ContactRepository
import network.columba.app.data.repository.CustomThemeRepository
import network.columba.app.data.repository.PreferredPropagationNodeRepository
import network.columba.app.data.repository.TestInstall
import network.columba.app.data.repository.getActiveIdentitySync
import network.columba.app.notifications.NotificationHelper
import network.columba.app.repository.InterfaceRepository
import network.columba.app.repository.SettingsRepository
import network.columba.app.rns.api.RnsCore
import network.columba.app.rns.api.RnsLxmf
import network.columba.app.rns.api.RnsTransportAdmin
import network.columba.app.service.ActiveConversationManager
import network.columba.app.service.AutoAnnounceManager
import network.columba.app.service.IdentityResolutionManager
import network.columba.app.service.InterfaceConfigManager
import network.columba.app.service.MessageCollector
import network.columba.app.service.PropagationNodeManager
import network.columba.app.service.manager.InterfaceTransportObserver
import network.columba.app.testing.fake
import network.columba.app.util.CrashReportManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import network.columba.app.ColumbaStart
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** One install with the settings, interfaces and interface-config manager the settings screens use. */
internal class SettingsStack(core: RnsCore) {
    /**
     * Each stack gets a fresh TestInstall, so identities, contacts and settings start empty for
     * every test that builds one.
     */
    val install = TestInstall()
    val context = install.context
    private val db = install.db
    val settings = SettingsRepository(context, CustomThemeRepository(db.customThemeDao()))
    /**
     * Interfaces live in their own in-memory Room database rather than the install's; main-thread
     * queries are allowed because tests read it through runBlocking.
     */
    val interfaces = InterfaceRepository(Room.inMemoryDatabaseBuilder(context, InterfaceDatabase::class.java).allowMainThreadQueries().build().interfaceDao())
    /**
     * Any call on this fake answers with an empty flow, so managers that collect from it see no
     * events.
     */
    val lxmf = fake<RnsLxmf> { _, _ -> kotlinx.coroutines.flow.emptyFlow<Any>() }
    val admin = fake<RnsTransportAdmin> { _, _ -> Unit }
    /**
     * SupervisorJob keeps one failed child from cancelling the other managers sharing this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val contacts = ContactRepository(db.contactDao(), install.identities)
    private val announces = AnnounceRepository(db.announceDao(), db.contactDao())
    val notifications = NotificationHelper(context, settings, ActiveConversationManager())
    private val observer = InterfaceTransportObserver(context, interfaces, admin)
    /**
     * The propagation manager is both used directly by the settings test and handed to the config
     * manager, so both see the same instance.
     */
    val propagation =
        PropagationNodeManager(settings, contacts, announces, core, lxmf, PreferredPropagationNodeRepository(db.preferredPropagationNodeDao()), observer, scope, Dispatchers.Default, Clock.systemUTC())
    val configManager =
        InterfaceConfigManager(
            context, core, admin, interfaces, install.identities, install.keyProvider, install.conversations,
            MessageCollector(core, lxmf, install.conversations, announces, contacts, install.identities, notifications, db.peerIconDao(), db.messageDao()),
            db, settings, AutoAnnounceManager(settings, install.identities, core, scope),
            IdentityResolutionManager(db.contactDao(), db.conversationDao(), db.localIdentityDao(), core), propagation, observer, scope,
        )
}

/** Runs the main looper (viewModelScope's dispatcher) until [done] holds. */
internal fun settle(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
    // The wait ends at the first poll where done() holds or when the deadline passes; with the
    // default 10,000 ms and 20 ms sleeps that is up to about 500 passes.
    val deadline = System.currentTimeMillis() + timeoutMs
    while (!done() && System.currentTimeMillis() < deadline) {
        // Idling the main looper runs whatever the view models have posted so far; the sleep gives
        // work on IO threads time to post more.
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }
    // Checked once more after the loop, so a condition that turns true at the deadline still
    // counts and callers can assert on the result.
    return done()
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OnboardingSettingsViewModelTest {
    @After
    fun finish() = ColumbaStart.finish()

    @Test
    fun onboardingCreatesTheIdentityTheLocalInterfaceAndMarksItDone() {
        // Records the name passed to each createIdentityWithName call, which lets the test prove
        // both the trimming and that the rerun makes no new identity.
        val created = mutableListOf<String>()
        val core =
            fake<RnsCore> { name, args ->
                if (name == "createIdentityWithName") {
                    created += args[0] as String
                    // The returned map gives a 32-character identity hash and 64 key bytes holding
                    // 0 to 63, the shape the onboarding code reads back from the core.
                    mapOf("identity_hash" to "e5".repeat(16), "destination_hash" to "f6".repeat(16), "key_data" to ByteArray(64) { it.toByte() })
                } else {
                    kotlinx.coroutines.flow.emptyFlow<Any>()
                }
            }
        val stack = SettingsStack(core)
        fun onboarding() =
            OnboardingViewModel(stack.settings, stack.install.identities, stack.interfaces, stack.configManager, CrashReportManager(stack.context), stack.notifications)

        val vm = onboarding()
        vm.updateDisplayName("  Alice ")
        vm.setCrashReportingEnabled(true)
        var finished = false
        vm.completeOnboarding { finished = true }
        // The error text goes into the message so a failed onboarding shows why instead of only a
        // timeout.
        assertTrue("onboarding error: ${vm.state.value.error}", settle { finished })
        val identity = runBlocking { stack.install.identities.getActiveIdentitySync() }!!
        // "  Alice " was stored as "Alice", so the display name is trimmed before it is saved.
        assertEquals("e5".repeat(16) to "Alice", identity.identityHash to identity.displayName)
        assertTrue(runBlocking { stack.settings.hasCompletedOnboardingFlow.first() && stack.settings.crashReportingConsentFlow.first() })
        // Completing onboarding adds exactly one interface, named "Local WiFi".
        assertEquals(listOf("Local WiFi"), runBlocking { stack.interfaces.getAllInterfaces().first() }.map { it.name })
        // The new interface is left as a pending change rather than being applied at once.
        assertTrue(stack.configManager.pendingChanges.value.hasPendingChanges)

        // Going through onboarding again renames the identity; no second identity or interface is made.
        val again = onboarding()
        // Waits for the second view model to load the existing state before its name is edited.
        assertTrue(settle { !again.state.value.isLoading })
        again.updateDisplayName("Bob")
        finished = false
        again.completeOnboarding { finished = true }
        assertTrue(settle { finished })
        // Still only one create call, with "Alice": the rerun renamed the existing identity to
        // "Bob" instead of creating a new one.
        assertEquals(listOf("Alice"), created)
        assertEquals("Bob", runBlocking { stack.install.identities.getActiveIdentitySync() }?.displayName)
        assertEquals(1, runBlocking { stack.interfaces.getAllInterfaces().first() }.size)
    }

    @Test
    fun settingsSavesEachSettingAndTheDisplayName() {
        val core = fake<RnsCore> { _, _ -> kotlinx.coroutines.flow.emptyFlow<Any>() }
        val stack = SettingsStack(core)
        // Gives the settings screen an active identity whose display name the next wait expects to
        // see as "Me".
        runBlocking { stack.install.addActiveIdentity() }
        // The backend answers getCapabilities with a flow that stays UNKNOWN and returns null for
        // every other call.
        val backend = fake<RnsBackend> { name, _ -> if (name == "getCapabilities") MutableStateFlow(BackendCapabilities.UNKNOWN) else null }
        val telemetry = fake<RnsTelemetry> { _, _ -> kotlinx.coroutines.flow.emptyFlow<Any>() }
        // A separate scope for the location and telemetry managers, cancelled at the end of the
        // test.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val vm =
            SettingsViewModel(
                stack.context, stack.settings, stack.install.identities, backend, core, stack.lxmf, stack.admin, fake<RnsTelephony>(),
                stack.configManager, stack.propagation,
                LocationSharingManager(stack.context, stack.lxmf, telemetry, stack.install.db.receivedLocationDao(), stack.settings, stack.install.identities, scope),
                stack.interfaces, TelemetryCollectorManager(stack.context, stack.settings, core, stack.lxmf, telemetry, stack.install.identities, scope),
                stack.contacts, UpdateChecker(), CrashReportManager(stack.context), stack.notifications,
            )
        assertTrue(settle { vm.state.value.displayName == "Me" })

        // This setter suspends, so once runBlocking returns both the UI state and the stored flag
        // are already updated and no settle is needed.
        runBlocking { vm.setTryPropagationOnFail(false) }
        assertFalse(vm.state.value.tryPropagationOnFail)
        assertFalse(runBlocking { stack.settings.tryPropagationOnFailFlow.first() })

        // Hop limits beyond the network's 128 are stored as 128.
        vm.setAnnounceFilterMaxHops(200)
        // This setter does not suspend, so the test polls the stored value until it reads 128.
        assertTrue(settle { runBlocking { stack.settings.getAnnounceFilterMaxHops().first() } == 128 })

        vm.updateDisplayName("  Carol ")
        // showSaveSuccess is the signal that the rename has been written; the stored name is then
        // trimmed to "Carol".
        assertTrue(settle { vm.state.value.showSaveSuccess })
        assertEquals("Carol", runBlocking { stack.install.identities.getActiveIdentitySync() }?.displayName)
        scope.cancel()
    }

    @Test
    fun identityManagerCreatesSwitchesToAndDeletesIdentities() {
        // The fake reads this variable at each call, so reassigning it later changes what
        // createIdentityWithName returns.
        var answer: Map<String, Any> = mapOf("error" to "no storage")
        val core = fake<RnsCore> { name, _ -> if (name == "createIdentityWithName") answer else kotlinx.coroutines.flow.emptyFlow<Any>() }
        val stack = SettingsStack(core)
        val first = runBlocking { stack.install.addActiveIdentity() }.identityHash
        val vm = IdentityManagerViewModel(stack.context, stack.install.identities, stack.install.keyProvider, core, stack.configManager)
        // Reads every stored identity straight from the DAO, so checks do not depend on the view
        // model's own list.
        fun allHashes() = runBlocking { stack.install.db.localIdentityDao().getAllIdentitiesList() }.map { it.identityHash }

        // A stack that cannot make the keys leaves the list as it was.
        vm.createNewIdentity("Work")
        // An error map from the core gives the Error state and no new identity row.
        assertTrue(settle { vm.uiState.value is IdentityManagerUiState.Error })
        assertEquals(listOf(first), allHashes())

        answer = mapOf("identity_hash" to "b7".repeat(16), "destination_hash" to "c8".repeat(16), "key_data" to ByteArray(64))
        vm.createNewIdentity("Work")
        assertTrue(settle { vm.uiState.value is IdentityManagerUiState.Success })
        vm.switchToIdentity("b7".repeat(16))
        // Switching makes "Work" the active identity and reports that the app must restart.
        assertTrue(settle { vm.uiState.value == IdentityManagerUiState.RequiresRestart })
        assertEquals("Work", runBlocking { stack.install.identities.getActiveIdentitySync() }?.displayName)
        vm.deleteIdentity(first)
        assertTrue(settle { vm.uiState.value is IdentityManagerUiState.Success })
        // After the original identity is deleted, only the one created here is left.
        assertEquals(listOf("b7".repeat(16)), allHashes())
    }
}
