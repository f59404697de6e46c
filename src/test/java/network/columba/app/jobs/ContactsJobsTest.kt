/*
 * Robolectric UI tests that drive the app from launch through contacts, announces, relays and
 * delivery settings, then check the results in repositories, DAOs and the `Network` peer and heard
 * maps. Each test first calls `start()`, which needs the settings clear and the service's database
 * field reset by `freshInstall()` beforehand, and `@After` shuts everything down. Screens are
 * found through Compose semantics nodes gathered from every window by `ScreenCapture`. The helpers
 * `tap`, `click`, `type`, `toggle` and `menu` locate nodes by their visible text, and `settle`
 * polls a condition up to a timeout. `settle` with a condition that is always false serves as a
 * fixed wait.
 */
package network.columba.app.jobs

import android.Manifest
import android.app.Activity
import android.graphics.ImageFormat
import android.graphics.Rect
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.view.PreviewView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.core.edit
import com.chaquo.python.modules.Network
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.columba.app.ColumbaApplication
import network.columba.app.ColumbaStart
import network.columba.app.MainActivity
import network.columba.app.R
import network.columba.app.ScreenCapture
import network.columba.app.Screen
import network.columba.app.data.db.entity.ContactStatus
import network.columba.app.data.repository.getActiveIdentitySync
import network.columba.app.data.di.DatabaseModule
import network.columba.app.rns.api.model.CallState
import network.columba.app.rns.api.model.NetworkStatus
import network.columba.app.rns.host.di.ServiceModule
import network.columba.app.util.IdentityQrCodeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.nio.ByteBuffer

/** Contacts, announces and relays, each driven from the app's start with `Network.Peer` playing the network. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContactsJobsTest {
    /**
     * Evaluated on every access. It casts Robolectric's application object, so it throws unless
     * that object is a `ColumbaApplication`.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ColumbaApplication
    /**
     * Set only by `start()`, so `back()`, the intent and the preview lookups throw
     * `UninitializedPropertyAccessException` in a test that has not called it.
     */
    private lateinit var activity: Activity

    @After
    fun finish() = ColumbaStart.finish()

    /** Settings start empty, as installed, and the service opens this test's database, not an earlier app's. */
    @Before
    fun freshInstall() =
        runBlocking {
            app.settingsRepository.dataStore.edit { it.clear() }
            // `set(null, null)` works only because the field is static: the first null is the
            // absent receiver, the second the new value. `getDeclaredField` throws
            // `NoSuchFieldException` if the field is renamed.
            ServiceModule::class.java.getDeclaredField("database").apply { isAccessible = true }.set(null, null)
        }

    private fun start() {
        // `launch()` hands its result to `skipOnboarding`, and the activity that comes back is the
        // one later tests send intents and back presses to.
        activity = ColumbaStart.skipOnboarding(ColumbaStart.launch())
        // Onboarding restarts the network stack on the active identity; the jobs start once it runs it.
        settle(30_000) { app.rnsCore.networkStatus.value == NetworkStatus.READY && ownHash() == activeHash() }
        // Repeats the wait condition's hash check so that a mismatch fails here with both hashes
        // in the message.
        assertEquals(activeHash(), ownHash())
    }

    /**
     * Renders each byte as two lowercase hex digits; a negative byte such as -1 formats as "ff",
     * so bytes 0x0a and 0xff give "0aff". Null when no destination is available.
     */
    private fun ownHash() = runBlocking { app.rnsLxmf.getLxmfDestination().getOrNull()?.hash?.joinToString("") { "%02x".format(it) } }

    /**
     * Compared with `ownHash()` as plain strings, so the two hashes match only if both use the
     * same hex form.
     */
    private fun activeHash() = runBlocking { app.identityRepository.getActiveIdentitySync()?.destinationHash }

    /**
     * Formats a string resource with `args`, so expected labels match what the screen renders,
     * such as a hop count or an interval.
     */
    private fun s(id: Int, vararg args: Any) = app.getString(id, *args)

    private fun contact(hash: String) = runBlocking { app.contactRepository.getContact(hash) }

    /**
     * Called anew for each query rather than kept in a field.
     */
    private fun db() = DatabaseModule.provideColumbaDatabase(app)

    /** Contacts → add: the typed hash is checked, and a malformed one keeps the dialog open with its reason. */
    private fun addByHash(input: String) {
        // Each `tap` waits for its label and then for the text named second, so the add field is
        // on screen before typing.
        tap(Screen.Contacts.title, s(R.string.contacts_title))
        tap(s(R.string.contacts_add_contact), s(R.string.contacts_identity_or_address))
        // `type` returns false when no window has an editable field, which fails here rather than
        // silently typing nothing.
        assertTrue(type(input))
        tap(s(R.string.contacts_add))
    }

    @Test
    fun malformedHashShowsItsError() {
        start()
        // "zz12" contains non-hex characters, so the not-hex message is expected rather than a
        // length error.
        addByHash("zz12")
        settle { s(R.string.validation_dest_hash_not_hex) in text() }
        assertTrue(text().toString(), s(R.string.validation_dest_hash_not_hex) in text())
        // The field label still being present is what shows the dialog stayed open.
        assertTrue(s(R.string.contacts_identity_or_address) in text())
    }

    @Test
    fun lxmaLinkFromTheManifestAddsTheContact() {
        start()
        val peer = Network.Peer(false)
        // The scanner test builds its link the same way, so both paths parse a link carrying the
        // peer's hash and public key.
        val link = IdentityQrCodeUtils.encodeToQrString(peer.hash(), peer.identity.get_public_key())
        // The browsable category and `setPackage` limit resolution to this app's activities, as a
        // browser opening the link would.
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        // Android hands the link to the activity whose intent filter takes it; the running (single-task) one gets it as a new intent.
        val handler = app.packageManager.queryIntentActivities(view, 0).single().activityInfo.name
        // `single()` throws if no activity or more than one activity accepts the link.
        assertEquals(MainActivity::class.java.name, handler)
        // `onNewIntent` is protected, hence the reflection; calling it on the running activity
        // stands in for the system delivering the link.
        android.app.Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }.invoke(activity, view)
        tap(s(R.string.add_contact_action), s(R.string.contacts_title))
        settle { contact(peer.destination.hexhash) != null }
        assertEquals(ContactStatus.ACTIVE, contact(peer.destination.hexhash)?.status)
        // Only the first 16 hex characters are checked, since the list is matched on that prefix.
        settle { peer.destination.hexhash.take(16) in text() }
        assertTrue(text().toString(), peer.destination.hexhash.take(16) in text())
    }

    @Test
    fun scannedQrCodeAddsTheContact() {
        start()
        val peer = Network.Peer(false)
        val link = IdentityQrCodeUtils.encodeToQrString(peer.hash(), peer.identity.get_public_key())
        // Granted before the scanner opens, so the camera screen appears without a permission
        // prompt.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        tap(Screen.Contacts.title, s(R.string.contacts_title))
        // Frames are paused while the overflow menu is open, the same way `menu()` handles popups.
        ShadowChoreographer.setPaused(true)
        try {
            assertTrue(click(s(R.string.contacts_more_options)))
            settle { s(R.string.contacts_scan_qr) in text() }
            assertTrue(click(s(R.string.contacts_scan_qr)))
            // The condition is never true, so this always waits the full 500 ms before frames
            // resume.
            settle(500) { false }
        } finally {
            ShadowChoreographer.setPaused(false)
        }
        settle { s(R.string.qr_scanner_hint) in text() }
        // The camera hands each frame to the reader its preview view carries.
        fun views(v: android.view.View): List<android.view.View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        val preview = views(activity.window.decorView).filterIsInstance<PreviewView>().single()
        (preview.tag as ImageAnalysis.Analyzer).analyze(frame(link))
        tap(s(R.string.add_contact_action))
        settle { contact(peer.destination.hexhash) != null }
        assertEquals(ContactStatus.ACTIVE, contact(peer.destination.hexhash)?.status)
        assertTrue(peer.identity.get_public_key().contentEquals(contact(peer.destination.hexhash)?.publicKey))
    }

    /** A camera frame showing [text] as a QR code: the luminance plane of a YUV_420_888 image, dark modules black. */
    private fun frame(text: String): ImageProxy {
        val size = 400
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        // Row-major: index i maps to x = i % size and y = i / size, so i = 401 is module (1, 1).
        // Byte 0 is black and -1 (0xFF) is white.
        val luminance = ByteBuffer.wrap(ByteArray(size * size) { i -> if (matrix[i % size, i / size]) 0 else -1 })
        val plane =
            object : ImageProxy.PlaneProxy {
                // The row stride equals the width because the buffer has no row padding.
                override fun getRowStride() = size
                override fun getPixelStride() = 1
                override fun getBuffer() = luminance
            }
        // Only the luminance plane is supplied. `getImageInfo` throws, so the test fails if the
        // analyzer reads it.
        return object : ImageProxy {
            /**
             * Nothing to release, since the buffer lives only in memory.
             */
            override fun close() {}
            override fun getCropRect() = Rect(0, 0, size, size)
            override fun setCropRect(rect: Rect?) {}
            override fun getFormat() = ImageFormat.YUV_420_888
            override fun getHeight() = size
            override fun getWidth() = size
            override fun getPlanes() = arrayOf<ImageProxy.PlaneProxy>(plane)
            override fun getImageInfo(): ImageInfo = error("not read")
            override fun getImage(): android.media.Image? = null
        }
    }

    @Test
    fun pendingContactTurnsActiveWhenItsPeerAnnounces() {
        start()
        // The peer is offline when added: the path request for it goes unanswered.
        val peer = Network.Peer(false)
        // Re-added before the announce, so only the later announce can supply the identity.
        Network.peers.remove(peer.destination.hexhash)
        addByHash(peer.destination.hexhash)
        settle { contact(peer.destination.hexhash) != null }
        // A fixed two-second wait lets the unanswered request run its course before the pending
        // status is asserted.
        settle(2_000) { false }
        assertEquals(ContactStatus.PENDING_IDENTITY, contact(peer.destination.hexhash)?.status)
        Network.peers[peer.destination.hexhash] = peer
        // `announce` reports success as a Boolean, asserted so that a failed send does not show up
        // later as a timeout.
        assertTrue(peer.announce("Paula".toByteArray()))
        settle { contact(peer.destination.hexhash)?.status == ContactStatus.ACTIVE }
        assertEquals(ContactStatus.ACTIVE, contact(peer.destination.hexhash)?.status)
        // Beyond the status, the stored public key must be the one the peer announced.
        assertTrue(peer.identity.get_public_key().contentEquals(contact(peer.destination.hexhash)?.publicKey))
    }

    @Test
    fun nodeDetailsShowHopsAndStartACall() {
        start()
        val dora = Network.Peer(false)
        assertTrue(dora.announce("Dora".toByteArray()))
        tap(Screen.Announces.title, "Dora")
        tap("Dora", s(R.string.announce_node_details_title))
        // `!!` fails the test if no hop count is known. The expected text uses the same value, so
        // the test does not depend on the count itself.
        val hops = runBlocking { app.rnsCore.getHopCount(dora.hash()) }!!
        settle { s(R.string.iface_disc_hops, hops) in text() }
        assertTrue(text().toString(), s(R.string.iface_disc_hops, hops) in text())
        // Latches once any poll sees a non-Idle call state, so the final assert holds even if the
        // call returns to Idle afterwards.
        var calling = false
        tap(s(R.string.new_call_start_call))
        // `also` records the state before `&&` checks the mute label, so `calling` updates even on
        // polls where the label is still missing.
        settle { (app.rnsTelephony.callState.value !is CallState.Idle).also { calling = calling || it } && s(R.string.call_mute) in text() }
        assertTrue(text().toString(), calling && s(R.string.call_mute) in text())
    }

    @Test
    fun testAnnounceFromNetworkStatusReachesThePeers() {
        start()
        // The Network Status tab is added to the bottom bar in Settings first.
        tap(Screen.Settings.title)
        // The bottom-navigation settings screen lists Identity, and tapping it there adds it to
        // the bar.
        tap(s(R.string.settings_bottom_nav_title), Screen.Identity.title)
        tap(Screen.Identity.title)
        // The last five texts must be `BOTTOM_BAR` followed by the Identity title, that is,
        // Identity has become the bar's last entry.
        settle { text().takeLast(5) == ColumbaStart.BOTTOM_BAR + Screen.Identity.title }
        tap(Screen.Identity.title, s(R.string.identity_send_test_announce))
        val own = runBlocking { app.rnsLxmf.getLxmfDestination().getOrThrow().hash }
        val hex = own.joinToString("") { "%02x".format(it) }
        // Cleared just before the tap, so only an announce sent by this tap can put the app's own
        // hash in `heard`.
        Network.heard.clear()
        tap(s(R.string.identity_send_test_announce), s(R.string.announce_sent_toast))
        assertTrue(Network.heard.keys.toString(), hex in Network.heard.keys)
    }

    @Test
    fun announceMenuDeletesAtOnceBlocksAndSetsTheRelayThatDetailsUnset() {
        start()
        val bob = Network.Peer(false)
        val carol = Network.Peer(false)
        val relay = Network.Peer(true)
        // The relay announces with a null payload, so its displayed name is later read back from
        // the stored announce.
        assertTrue(bob.announce("Bob".toByteArray()) && carol.announce("Carol".toByteArray()) && relay.announce(null))
        tap(Screen.Announces.title, "Bob")
        settle { "Carol" in text() }
        menu("Bob", s(R.string.delete))
        // After choosing Delete from the menu, a second Delete is tapped; `click` searches the
        // newest window first.
        tap(s(R.string.delete))
        settle { "Bob" !in text() }
        assertFalse(text().toString(), "Bob" in text())
        menu("Carol", s(R.string.announce_block))
        // The block check is keyed by the active identity's `identityHash`, not by its destination
        // hash.
        val me = runBlocking { app.identityRepository.getActiveIdentitySync()!!.identityHash }
        settle { runBlocking { db().blockedPeerDao().isBlocked(carol.destination.hexhash, me) } }
        assertTrue(runBlocking { db().blockedPeerDao().isBlocked(carol.destination.hexhash, me) })
        // Relays are listed under their own filter.
        tap(s(R.string.announce_filter_aspect_relays))
        settle { runBlocking { db().announceDao().getAnnounce(relay.destination.hexhash) } != null }
        // `!!` is safe only because the previous wait guarantees the announce row exists.
        val relayName = runBlocking { db().announceDao().getAnnounce(relay.destination.hexhash)!!.peerName }
        settle { relayName in text() }
        menu(relayName, s(R.string.settings_delivery_set_relay))
        settle { runBlocking { app.settingsRepository.lastPropagationNode.first() } == relay.destination.hexhash }
        assertEquals(relay.destination.hexhash, runBlocking { app.settingsRepository.lastPropagationNode.first() })
        // Kept as a contact, the relay is removed from its details: the relay is unset with it.
        runBlocking { app.contactRepository.addContactManually(relay.destination.hexhash, relay.identity.get_public_key(), null) }
        tap(relayName, s(R.string.announce_node_details_title))
        tap(s(R.string.contacts_remove_contact), s(R.string.announce_unset_relay_title))
        // Even with "remove only" chosen, the assertions below expect both the contact and the
        // stored relay to be cleared.
        tap(s(R.string.announce_remove_only))
        settle { contact(relay.destination.hexhash) == null && runBlocking { app.settingsRepository.lastPropagationNode.first() } == null }
        assertEquals(null, contact(relay.destination.hexhash))
        assertEquals(null, runBlocking { app.settingsRepository.lastPropagationNode.first() })
    }

    @Test
    fun relayAddedFromAnnouncesShowsInSettings() {
        start()
        val relay = Network.Peer(true)
        assertTrue(relay.announce(null))
        settle { runBlocking { db().announceDao().getAnnounce(relay.destination.hexhash) } != null }
        val relayName = runBlocking { db().announceDao().getAnnounce(relay.destination.hexhash)!!.peerName }
        tap(Screen.Settings.title)
        // Before anything is picked, the delivery screen shows the no-relay text, which the final
        // assert expects to be gone.
        tap(s(R.string.settings_delivery_title), s(R.string.settings_delivery_no_relay))
        tap(s(R.string.settings_delivery_view_all), s(R.string.propagation_nodes_title))
        tap(s(R.string.propagation_add_node), s(R.string.propagation_tab_from_announces))
        tap(s(R.string.propagation_tab_from_announces), relayName)
        tap(relayName)
        // Picking the relay from announces stores it as a preferred propagation node.
        settle { runBlocking { db().preferredPropagationNodeDao().contains(relay.destination.hexhash) } }
        assertTrue(runBlocking { db().preferredPropagationNodeDao().contains(relay.destination.hexhash) })
        // With automatic selection on, the preferred relay is the one used, and Settings names it.
        back()
        settle { relayName in text() }
        assertTrue(text().toString(), relayName in text() && s(R.string.settings_delivery_no_relay) !in text())
    }

    @Test
    fun deliverySettingsAreStoredAndTakeEffect() {
        start()
        tap(Screen.Settings.title)
        tap(s(R.string.settings_delivery_title), s(R.string.settings_delivery_auto_select))
        // Auto-selection is switched off, and the stored flag must follow.
        toggle(s(R.string.settings_delivery_auto_select))
        settle { runBlocking { !app.settingsRepository.autoSelectPropagationNodeFlow.first() } }
        assertFalse(runBlocking { app.settingsRepository.autoSelectPropagationNodeFlow.first() })

        // The interval label is found by its default value of 3600; after confirming, the label
        // must read 600.
        tap(s(R.string.settings_delivery_retrieval_interval, 3600), s(R.string.settings_delivery_custom_interval_title))
        assertTrue(type("600"))
        tap(s(R.string.settings_delivery_confirm), s(R.string.settings_delivery_retrieval_interval, 600))
        assertEquals(600, runBlocking { app.settingsRepository.retrievalIntervalSecondsFlow.first() })

        // A 1.5 MB message is taken under a 2 MB limit and refused under a 1 MB one.
        val peer = Network.Peer(false)
        assertTrue(peer.announce("Sam".toByteArray()))
        val own = runBlocking { app.rnsLxmf.getLxmfDestination().getOrThrow().hash }
        // 1,500,000 one-byte characters, just under 1.5 MB. That exceeds 1 × 1024 KB (1,048,576
        // bytes) but fits within 2 × 1024 KB (2,097,152 bytes).
        val big = "x".repeat(1_500_000)
        // `fromMb` must equal the currently shown limit, since the row is found by its formatted
        // label.
        fun limit(fromMb: Int, toMb: Int) {
            tap(s(R.string.settings_delivery_size_limit, fromMb), s(R.string.settings_delivery_custom_size_title))
            assertTrue(type("$toMb"))
            tap(s(R.string.settings_delivery_confirm), s(R.string.settings_delivery_size_limit, toMb))
            // The repository stores the limit in KB: 2 MB is 2048.
            assertEquals(toMb * 1024, runBlocking { app.settingsRepository.getIncomingMessageSizeLimitKb() })
            // A fixed two-second wait after each change, before the next send.
            settle(2_000) { false }
        }
        limit(1, 2)
        // `send_lxmf` returns true when the app takes the message and false when it is refused.
        assertTrue(peer.send_lxmf(own, "", big, null))
        limit(2, 1)
        assertFalse(peer.send_lxmf(own, "", big, null))
    }

    /** Long-presses the row showing [row] and picks [item] from its menu; frames are paused meanwhile, as a popup keeps scheduling them. */
    private fun menu(row: String, item: String) {
        settle { row in text() }
        ShadowChoreographer.setPaused(true)
        try {
            // Picks the first node whose own texts contain `row` and that has a long-click action.
            // When there is none, `?: false` fails the assertion with the screen's text.
            assertTrue("no $row in ${text()}", nodes().firstOrNull { row in texts(it) && SemanticsActions.OnLongClick in it.config }?.config?.get(SemanticsActions.OnLongClick)?.action?.invoke() ?: false)
            settle { item in text() }
            assertTrue("no $item in ${text()}", click(item))
            settle(500) { false }
        } finally {
            ShadowChoreographer.setPaused(false)
        }
        // A further second after frames resume, so the menu's effect can land before the caller
        // continues.
        settle(1_000) { false }
    }

    /** Taps [label] (waiting for it), then waits for [shown]. */
    private fun tap(label: String, shown: String? = null) {
        settle { label in text() }
        assertTrue("no $label in ${text()}", click(label))
        if (shown != null) {
            settle { shown in text() }
            assertTrue("$label led to $shown: ${text()}", shown in text())
        } else {
            // With nothing to wait for, a fixed one-second pause.
            settle(1_000) { false }
        }
    }

    /** Flips the switch that follows the text [label]. */
    private fun toggle(label: String) {
        // The first node that has both a child showing `label` and a toggleable child.
        val parent = nodes().first { p -> p.children.any { label in texts(it) } && p.children.any { SemanticsProperties.ToggleableState in it.config } }
        val at = parent.children.indexOfFirst { label in texts(it) }
        // Takes the first switch at or after the label. With children [switchA, label, switchB],
        // `at` is 1 and switchB is flipped.
        val switch = parent.children.drop(at).first { SemanticsProperties.ToggleableState in it.config }
        // `!!` throws if the switch has no click action.
        assertTrue(switch.config[SemanticsActions.OnClick].action!!.invoke())
        settle(1_000) { false }
    }

    private fun back() {
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        settle(1_000) { false }
    }

    /**
     * Ten seconds unless a caller passes another timeout.
     */
    private fun settle(timeoutMs: Long = 10_000, done: () -> Boolean) = ColumbaStart.settle(timeoutMs, done)

    companion object {
        @BeforeClass
        @JvmStatic
        fun bindServicesInProcess() = ColumbaStart.bindServicesInProcess()

        /** Every window's Compose roots: the activity's, then its dialogs' and popups'. */
        private fun roots(): List<ViewRootForTest> = ScreenCapture.windows()

        private fun tree(node: SemanticsNode): List<SemanticsNode> = ScreenCapture.tree(node)

        // Flattens the semantics trees of all windows, so node searches cover dialogs and popups
        // too.
        private fun nodes(): List<SemanticsNode> = roots().flatMap { tree(it.semanticsOwner.rootSemanticsNode) }

        // Only the node's own Text property, not its descendants' text; empty when it has none.
        private fun texts(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

        /** The text of every window, in reading order. */
        fun text(): List<String> = ScreenCapture.windowText()

        /** Taps the [nth] clickable element that shows [label] as text or content description, newest window first. */
        fun click(label: String, nth: Int = 0): Boolean = ScreenCapture.tap(ScreenCapture.clickable(roots().reversed(), label).getOrNull(nth))

        /** Types [text] into the [nth] editable field of the newest window that has one. */
        fun type(text: String, nth: Int = 0): Boolean =
            roots().map { r -> tree(r.semanticsOwner.rootSemanticsNode).filter { SemanticsActions.SetText in it.config } }.lastOrNull { it.isNotEmpty() }
                ?.getOrNull(nth)?.config?.get(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(text)) ?: false
    }
}
