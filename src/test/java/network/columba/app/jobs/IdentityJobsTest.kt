/*
 * Drives the app under Robolectric from its launch, tapping and typing through Compose semantics.
 * It checks that the identity the user onboards, creates, switches, deletes, imports, exports or
 * restores is the one the in-process network stack runs and announces, and that peers made with
 * the Network module reach it with messages, calls and notifications. Each test starts from
 * cleared settings and a reset service database field, launches through ColumbaStart, and hands
 * teardown back to it afterwards; services are bound in-process once, before any test runs.
 * Helpers wait with ColumbaStart.settle until a label shows and then assert, so a failure message
 * carries the text that was on screen. Effects on the stack are read back through Network.heard,
 * the repositories and rnsCore.
 */
package network.columba.app.jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.core.edit
import com.chaquo.python.modules.Network
import kotlinx.coroutines.runBlocking
import network.columba.app.ColumbaApplication
import network.columba.app.ColumbaStart
import network.columba.app.R
import network.columba.app.Screen
import network.columba.app.ScreenCapture
import network.columba.app.data.di.DatabaseModule
import network.columba.app.data.model.NotificationPrivacyLevel
import network.columba.app.data.repository.getActiveIdentitySync
import network.columba.app.data.repository.switchActiveIdentity
import network.columba.app.rns.api.util.toHex
import network.columba.app.rns.host.di.ServiceModule
import network.columba.app.viewmodel.IdentityKeyText
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Identity jobs from the app's start: the network stack runs the active identity, peers reach it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IdentityJobsTest {
    /**
     * A getter rather than a stored value, so each use returns the application Robolectric set up
     * for the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ColumbaApplication

    /**
     * Runs after every test, pass or fail, so the next test's launch does not meet this test's
     * activity.
     */
    @After
    fun finish() = ColumbaStart.finish()

    /** A fresh install: empty settings, and the service's database opened anew for this test's app. */
    @Before
    fun freshInstall() {
        // Clearing the DataStore drops every preference, the onboarding flag included, so the next
        // launch opens on the welcome page unless the test skips onboarding.
        runBlocking { app.settingsRepository.dataStore.edit { it.clear() } }
        // ServiceModule is a Kotlin object, so the object itself is the receiver for set;
        // getDeclaredField reaches the private backing field. If the field is renamed, this throws
        // NoSuchFieldException and every test fails in setup.
        ServiceModule::class.java.getDeclaredField("database").apply { isAccessible = true }.set(ServiceModule, null)
    }

    /**
     * Labels come from resources instead of literals, so the taps and assertions follow any change
     * to the strings.
     */
    private fun Activity.s(id: Int) = getString(id)

    /** Taps [label] in any window (dialogs included), once it shows. */
    private fun Activity.tap(label: String, nth: Int = 0) {
        // Waits up to a limit of 10_000 for the label to show in any window; settle returns either
        // way, and the assertion below then reports the visible text.
        ColumbaStart.settle(10_000) { label in Windows.text() }
        // nth picks among several clickables with the same label, in the order
        // ScreenCapture.clickable lists them; getOrNull passes null to tap for an out-of-range nth
        // instead of throwing.
        assertTrue("no $label in ${Windows.text()}", Windows.click(label, nth))
        // The predicate is never true, so settle runs for its whole limit, which gives navigation,
        // dialogs and recomposition time to land before the next step.
        ColumbaStart.settle(500) { false }
    }

    /**
     * Clicks nothing and allows more time than tap (20_000), so it suits screens that wait on the
     * stack or the database.
     */
    private fun Activity.waitFor(shown: String) {
        ColumbaStart.settle(20_000) { shown in Windows.text() }
        assertTrue("$shown not in ${Windows.text()}", shown in Windows.text())
    }

    /** Settings → My identity, waiting for the identity's [destinationHash]. */
    private fun Activity.openMyIdentity(destinationHash: String) {
        // The destination hash showing proves the screen has loaded the running identity's data,
        // not only its title.
        tap(Screen.Settings.title)
        tap(s(R.string.identity_my_identity_title))
        waitFor(destinationHash)
    }

    /** What every window shows (the activity's and its dialogs'), with taps and typing there; ScreenCapture reads the activity's window only. */
    private object Windows {
        /**
         * merged picks the merged tree, where a clickable carries its children's text, or the
         * unmerged one, where each text field keeps its own SetText action; the trees of all
         * windows are joined in window order.
         */
        private fun nodes(merged: Boolean): List<SemanticsNode> =
            ScreenCapture.windows().flatMap { ScreenCapture.tree(if (merged) it.semanticsOwner.rootSemanticsNode else it.semanticsOwner.unmergedRootSemanticsNode) }

        /**
         * Used where dialog and popup text must count; ScreenCapture.text(activity) is used
         * instead where only the activity's own window matters.
         */
        fun text(): List<String> = ScreenCapture.windowText()

        /**
         * Searches every window, so buttons inside dialogs and popups can be tapped as well.
         */
        fun click(label: String, nth: Int = 0): Boolean = ScreenCapture.tap(ScreenCapture.clickable(ScreenCapture.windows(), label).getOrNull(nth))

        /** Taps the first clickable element that shows no text and has no description (an identicon). */
        fun clickUnlabelled(): Boolean =
            nodes(true).firstOrNull {
                // A node qualifies only when it has OnClick and both its Text and its
                // ContentDescription are missing or empty; the first one in merged tree order is
                // invoked directly. Which node that is depends on tree order: on My identity it is
                // the identicon, and on the onboarding permissions page it is the notification
                // switch. When nothing qualifies, the result is false.
                SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() && it.config.getOrNull(SemanticsProperties.ContentDescription).isNullOrEmpty()
            }?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: false

        /** Types into the last text field (the topmost dialog's), or the [nth] one when given. */
        fun type(text: String, nth: Int? = null): Boolean =
            nodes(false).filter { SemanticsActions.SetText in it.config }.let { if (nth == null) it.lastOrNull() else it.getOrNull(nth) }
                ?.config?.get(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(text)) ?: false
    }

    /** Goes through the onboarding pages, naming the identity [name] and, when given, choosing the notification privacy row [privacy]. */
    private fun onboardAs(name: String, privacy: String? = null): Activity {
        // On a fresh install the launch shows the welcome page; Get started leads to the identity
        // page, which is awaited in the activity's own text because no dialog is open.
        val activity = ColumbaStart.launch()
        activity.tap(activity.s(R.string.onboarding_welcome_get_started))
        ColumbaStart.settle(10_000) { activity.s(R.string.onboarding_identity_title) in ScreenCapture.text(activity) }
        // Fills the identity page's name field; if no field accepts the text, the assertion fails
        // at once.
        assertTrue(ScreenCapture.type(activity, name))
        if (privacy != null) {
            // Presses Continue until the permissions page appears, however many pages lie between.
            // Each tap asserts that Continue is present, so a flow without one fails instead of
            // looping.
            while (activity.s(R.string.onboarding_permissions_title) !in Windows.text()) activity.tap(activity.s(R.string.onboarding_continue))
            activity.tap(privacy)
        }
        // Walks on to the last page in the same way, whether or not a privacy row was chosen on
        // the way.
        while (activity.s(R.string.onboarding_complete_start) !in ScreenCapture.text(activity)) activity.tap(activity.s(R.string.onboarding_continue))
        activity.tap(activity.s(R.string.onboarding_complete_start))
        // Onboarding counts as done once every bottom-bar label shows. The longer limit of 30_000
        // leaves room for the stack to start with the new identity.
        ColumbaStart.settle(30_000) { ScreenCapture.text(activity).containsAll(ColumbaStart.BOTTOM_BAR) }
        return activity
    }

    /**
     * Network.heard maps a hex destination hash to the data heard in that destination's announce,
     * and is null before any announce. Decoding as ISO-8859-1 turns each byte into one char, so
     * contains finds an ASCII name even among other bytes.
     */
    private fun announcedNameOf(destinationHash: String) = Network.heard[destinationHash]?.let { String(it, Charsets.ISO_8859_1) }

    @Test
    fun onboardedIdentityIsTheOneTheStackRunsAnnouncesAndReceives() {
        // The name typed during onboarding must be the display name of the identity the repository
        // now marks as active.
        val activity = onboardAs("Alice")
        val alice = runBlocking { app.identityRepository.getActiveIdentitySync() }!!
        assertEquals("Alice", alice.displayName)

        // My identity shows the hashes of the identity the stack runs: Alice's.
        activity.openMyIdentity(alice.destinationHash)
        // The identity hash must show next to the destination hash that openMyIdentity awaited.
        assertTrue(alice.identityHash in Windows.text())
        // Back returns to Settings, so the bottom bar's Announces tab can be tapped next.
        activity.onBackPressedDispatcher().onBackPressed()

        // "Announce" sends Alice's destination with her name.
        activity.tap(Screen.Announces.title)
        activity.tap(activity.s(R.string.announces_announce_now))
        // The announce passes through the simulated network, so the test waits for it to be heard
        // before asserting.
        ColumbaStart.settle(10_000) { announcedNameOf(alice.destinationHash)?.contains("Alice") == true }
        assertTrue(announcedNameOf(alice.destinationHash)?.contains("Alice") == true)

        // A peer's message to Alice's address reaches her conversation list.
        val bob = Network.Peer(false)
        // Bob announces before sending so the app has heard of him. The message then goes to
        // Alice's destination hash in bytes, with "hello Alice" as its content.
        assertTrue(bob.announce("Bob".toByteArray()))
        assertTrue(bob.send_lxmf(network.columba.app.rns.api.util.hexToBytes(alice.destinationHash), "", "hello Alice", null))
        activity.tap(Screen.Chats.title)
        // The text showing in Chats proves that the stack received the message on the active
        // identity's destination and stored it.
        activity.waitFor("hello Alice")
    }

    /** Skips onboarding, then creates the identity [name] on the Identities screen; returns it. */
    private fun Activity.createIdentity(name: String): network.columba.app.data.db.entity.LocalIdentityEntity {
        tap(Screen.Settings.title)
        tap(s(R.string.identity_manager_title))
        tap(s(R.string.identity_manager_create))
        // The create dialog's field is the last text field across the windows, so no nth is
        // needed.
        assertTrue(Windows.type(name))
        // Waits for the typed name to reach state before Save is tapped.
        ColumbaStart.settle(500) { false }
        tap(s(R.string.contacts_save))
        waitFor(name)
        // single fails when no identity or several carry the name, so names must be unique within
        // a test.
        return runBlocking { app.identityRepository.allIdentities.first() }.single { it.displayName == name }
    }

    @Test
    fun switchingIdentityMakesTheStackAnnounceIt() {
        // skipOnboarding leaves one active identity in place; Bob is created as a second, inactive
        // one.
        val activity = ColumbaStart.skipOnboarding(ColumbaStart.launch())
        val bob = activity.createIdentity("Bob")
        // Creating Bob must not announce him; only an identity the stack runs is expected to
        // announce.
        assertEquals(null, announcedNameOf(bob.destinationHash))
        // The restart for Bob announces him, with no tap on Announce.
        activity.tap("Bob")
        ColumbaStart.settle(20_000) { announcedNameOf(bob.destinationHash)?.contains("Bob") == true }
        assertTrue(announcedNameOf(bob.destinationHash)?.contains("Bob") == true)
        // After the switch the repository's active identity must be Bob, matching the identity the
        // stack announced.
        assertEquals(bob.identityHash, runBlocking { app.identityRepository.getActiveIdentitySync() }?.identityHash)
    }

    @Test
    fun onlyAnInactiveIdentityIsDeletedSoTheStackRunsTheActiveOne() {
        val activity = ColumbaStart.skipOnboarding(ColumbaStart.launch())
        val active = runBlocking { app.identityRepository.getActiveIdentitySync() }!!
        val bob = activity.createIdentity("Bob")
        // The repository's order is taken to match the on-screen order of the cards' ⋮ buttons, so
        // indexOf gives each card's nth.
        val cards = runBlocking { app.identityRepository.allIdentities.first() }.map { it.identityHash }
        // The card menus are popups: frames run only as the test moves the clock while one shows.
        ShadowChoreographer.setPaused(true)
        // Read while the active card's menu is open and kept until after the finally block,
        // because the assertion comes only once the frame clock runs again.
        val activeOffersDelete: Boolean
        try {
            activity.tap("⋮", nth = cards.indexOf(active.identityHash))
            // Rename showing confirms that the menu popup is open before its entries are read.
            activity.waitFor(activity.s(R.string.identity_manager_rename))
            activeOffersDelete = activity.s(R.string.identity_manager_delete) in Windows.text()
            // Rename followed by Cancel closes the active card's menu without changing anything,
            // so the next ⋮ tap opens a fresh menu.
            activity.tap(activity.s(R.string.identity_manager_rename))
            activity.tap(activity.s(R.string.cancel))
            activity.tap("⋮", nth = cards.indexOf(bob.identityHash))
            activity.tap(activity.s(R.string.identity_manager_delete))
        } finally {
            // Unpausing in finally keeps later steps and tests from running with a stopped frame
            // clock, even when a tap inside fails.
            ShadowChoreographer.setPaused(false)
        }
        // The active identity's menu offers no Delete.
        assertFalse(activeOffersDelete)
        // Bob's Delete opened a confirmation; this taps its Delete button, which uses a different
        // string from the menu entry.
        activity.tap(activity.s(R.string.delete))
        ColumbaStart.settle(10_000) { runBlocking { app.identityRepository.allIdentities.first() }.none { it.identityHash == bob.identityHash } }
        // Exactly one identity remains, the active one.
        assertEquals(listOf(active.identityHash), runBlocking { app.identityRepository.allIdentities.first() }.map { it.identityHash })
        assertEquals(active.identityHash, runBlocking { app.identityRepository.getActiveIdentitySync() }?.identityHash)
        val key = runBlocking { app.identityKeyProvider.getDecryptedKeyData(active.identityHash) }.getOrThrow()
        // The stack must hold the same private key that the key provider decrypts for the active
        // identity, so deleting Bob left the running identity untouched.
        assertTrue(runBlocking { app.rnsCore.getFullIdentityKey() }?.contentEquals(key) == true)
    }

    @Test
    fun failedKeyDecryptionOpensRestoreYourIdentity() {
        val activity = ColumbaStart.skipOnboarding(ColumbaStart.launch())
        val bob = activity.createIdentity("Bob")
        // Bob's stored key no longer decrypts (as when the device key is lost); switching to him needs it.
        DatabaseModule.provideColumbaDatabase(app).openHelper.writableDatabase
            .execSQL("UPDATE local_identities SET encryptedKeyData = ?, keyData = NULL, keyEncryptionVersion = 1 WHERE identityHash = ?", arrayOf<Any>(ByteArray(48), bob.identityHash))
        // The SQL above also clears keyData, so switching to Bob can only use the encrypted
        // column. The switch then leads to the unlock screen instead of a restart.
        activity.tap("Bob")
        activity.waitFor(activity.s(R.string.unlock_title))

        // A 10-byte file is refused with the invalid-file text.
        activity.tap(activity.s(R.string.unlock_import_button))
        // The import button starts a document pick for a result; the shadow records that intent so
        // the test can answer it.
        val pick = shadowOf(activity).nextStartedActivityForResult
        val file = java.io.File(app.cacheDir, "ten-bytes").apply { writeBytes(ByteArray(10)) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // The error text is formatted with the file's size, 10, so the check matches the exact
        // wording the screen shows.
        activity.waitFor(activity.getString(R.string.identity_file_error_wrong_size, 10))

        // Starting fresh ends with a new active identity under the old name, run by the stack, and Chats.
        activity.tap(activity.s(R.string.unlock_try_again))
        // Start fresh comes first on the screen; nth = 1 on the next tap hits the second clickable
        // with the same label, the confirmation's button.
        activity.tap(activity.s(R.string.unlock_start_fresh))
        activity.tap(activity.s(R.string.unlock_start_fresh), nth = 1)
        ColumbaStart.settle(30_000) { ScreenCapture.text(activity).containsAll(ColumbaStart.BOTTOM_BAR) }
        assertTrue(ScreenCapture.text(activity).containsAll(ColumbaStart.BOTTOM_BAR))
        val fresh = runBlocking { app.identityRepository.getActiveIdentitySync() }!!
        assertEquals("Bob", fresh.displayName)
        // A new hash means a new key was made, with Bob's old name carried over.
        assertNotEquals(bob.identityHash, fresh.identityHash)
        // The flag that sends the app into the unlock flow must be cleared, or the next launch
        // would return to it.
        assertFalse(runBlocking { app.settingsRepository.needsIdentityUnlockFlow.first() })
        val key = runBlocking { app.identityKeyProvider.getDecryptedKeyData(fresh.identityHash) }.getOrThrow()
        // The stack restarts with the new key in the background, so the test waits for it before
        // asserting.
        ColumbaStart.settle(20_000) { runBlocking { app.rnsCore.getFullIdentityKey() }?.contentEquals(key) == true }
        assertTrue(runBlocking { app.rnsCore.getFullIdentityKey() }?.contentEquals(key) == true)
    }

    @Test
    fun identityImportsFromAFileAndFromItsKeyAsTextAlsoWhenShared() {
        val activity = ColumbaStart.skipOnboarding(ColumbaStart.launch())
        activity.tap(Screen.Settings.title)
        activity.tap(activity.s(R.string.identity_manager_title))
        // Three independent identities from the Python RNS module; their private key bytes are
        // what get imported.
        val (carol, dave, erin) = List(3) { com.chaquo.python.modules.RNS.Identity() }
        // Returns null when no identity has that name, and fails when several do.
        fun imported(name: String) = runBlocking { app.identityRepository.allIdentities.first() }.singleOrNull { it.displayName == name }

        // From a file, picked through the system's document picker.
        activity.tap(activity.s(R.string.identity_manager_import_file))
        val file = java.io.File(app.cacheDir, "carol.identity").apply { writeBytes(carol.get_private_key()) }
        // Answers the document pick that the import button started, with a URI for the file
        // holding Carol's key.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // A dialog titled with the same label as the button opens once the file has been read.
        activity.waitFor(activity.s(R.string.identity_manager_import_file))
        assertTrue(Windows.type("Carol"))
        activity.tap(activity.s(R.string.contacts_save))
        activity.waitFor("Carol")

        // From its key as base32 text, pasted.
        activity.tap(activity.s(R.string.identity_manager_import_text))
        activity.waitFor(activity.s(R.string.identity_manager_key_label))
        // The key is typed in lowercase, so the import has to accept the base32 text in either
        // case. nth 0 is the key field and nth 1 the name field.
        assertTrue(Windows.type(IdentityKeyText.encode(dave.get_private_key()).lowercase(), nth = 0))
        assertTrue(Windows.type("Dave", nth = 1))
        activity.tap(activity.s(R.string.contacts_save))
        activity.waitFor("Dave")

        // Shared to the app as text: the text import opens filled in.
        activity.javaClass.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }
            .invoke(activity, Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, IdentityKeyText.encode(erin.get_private_key())))
        // onNewIntent is protected, so the reflective call above delivers the ACTION_SEND share as
        // the system would. The encoded key showing proves that the text import opened already
        // filled in.
        activity.waitFor(IdentityKeyText.encode(erin.get_private_key()))
        assertTrue(Windows.type("Erin", nth = 1))
        activity.tap(activity.s(R.string.contacts_save))
        activity.waitFor("Erin")

        // Each import must keep RNS's own identity hash, and a stored key that decrypts back to
        // the original private key bytes.
        for ((name, identity) in listOf("Carol" to carol, "Dave" to dave, "Erin" to erin)) {
            assertEquals(identity.hash.toHex(), imported(name)?.identityHash)
            assertTrue(runBlocking { app.identityKeyProvider.getDecryptedKeyData(imported(name)!!.identityHash) }.getOrThrow().contentEquals(identity.get_private_key()))
        }
    }

    @Test
    fun identityExportsAsText() {
        val activity = ColumbaStart.skipOnboarding(ColumbaStart.launch())
        val active = runBlocking { app.identityRepository.getActiveIdentitySync() }!!
        // The key is fetched before any UI action so the exported text can be compared with it.
        val key = runBlocking { app.identityKeyProvider.getDecryptedKeyData(active.identityHash) }.getOrThrow()
        activity.tap(Screen.Settings.title)
        activity.tap(activity.s(R.string.identity_manager_title))
        // The card's menu is a popup: frames run only as the test moves the clock while it shows.
        ShadowChoreographer.setPaused(true)
        try {
            // With only one identity there is a single ⋮, so the default nth of 0 is enough.
            activity.tap("⋮")
            activity.tap(activity.s(R.string.identity_manager_export_text))
        } finally {
            ShadowChoreographer.setPaused(false)
        }
        activity.waitFor(IdentityKeyText.encode(key))
        // The round trip must give back the same bytes, so the text on screen is a complete export
        // of the key.
        assertEquals(key.toList(), IdentityKeyText.decode(IdentityKeyText.encode(key))?.toList())
    }

    @Test
    fun myIdentityRenameAnnouncesAndTheScreenShowsTheNewIcon() {
        val activity = ColumbaStart.skipOnboarding(ColumbaStart.launch())
        val me = runBlocking { app.identityRepository.getActiveIdentitySync() }!!
        activity.openMyIdentity(me.destinationHash)
        // On My identity the display-name field is the first text field.
        assertTrue(Windows.type("Zed", nth = 0))
        activity.tap(activity.s(R.string.identity_save))
        // Saving the new name must be followed by an announce that carries it, with no tap on
        // Announce.
        ColumbaStart.settle(10_000) { announcedNameOf(me.destinationHash)?.contains("Zed") == true }
        assertTrue(announcedNameOf(me.destinationHash)?.contains("Zed") == true)

        // The profile icon (an identicon, no label) opens the picker; an icon found by its name in the font replaces the identicon on the screen.
        assertTrue(Windows.clickUnlabelled())
        activity.waitFor(activity.s(R.string.icon_picker_title))
        // nth 1 is the second text field across the windows, the picker's search box after the
        // screen's name field.
        assertTrue(Windows.type("macron", nth = 1))
        activity.tap("Amacron")
        // The picker's Save is the second clickable with that label.
        activity.tap(activity.s(R.string.icon_picker_save), nth = 1)
        // The codepoint string is what a glyph from the icon font shows as text, so it can be
        // looked for among the window text.
        val icon = network.columba.app.ui.theme.MaterialDesignIcons.getCodepointOrNull("Amacron")!!
        // The picker must have closed and the glyph must have taken the identicon's place.
        ColumbaStart.settle(10_000) { activity.s(R.string.icon_picker_title) !in Windows.text() && icon in Windows.text() }
        assertTrue(Windows.text().toString(), icon in Windows.text())
        // The choice is stored on the active identity by its name, not by its codepoint.
        assertEquals("Amacron", runBlocking { app.identityRepository.getActiveIdentitySync() }?.iconName)
    }

    @Test
    fun myIdentitySharesItsAddressAndShowsItsQrCodeFullScreenAtFullBrightness() {
        val activity = ColumbaStart.skipOnboarding(ColumbaStart.launch())
        val me = runBlocking { app.identityRepository.getActiveIdentitySync() }!!
        activity.openMyIdentity(me.destinationHash)
        activity.tap(activity.s(R.string.identity_share))
        // Share starts a chooser whose EXTRA_INTENT wraps the actual send intent.
        val chooser = shadowOf(activity).nextStartedActivity
        // The shared text is the destination hash alone.
        assertEquals(me.destinationHash, (chooser.getParcelableExtra(Intent.EXTRA_INTENT) as Intent?)?.getStringExtra(Intent.EXTRA_TEXT))

        // Full screen: the QR code (its image described by its data) with the screen at full brightness, restored on close.
        val brightness = activity.window.attributes.screenBrightness
        activity.tap(activity.s(R.string.identity_full_screen))
        fun qrImageShown() =
            ScreenCapture.windows().flatMap { ScreenCapture.tree(it.semanticsOwner.unmergedRootSemanticsNode) }
                .any { n -> n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { isQrCodeOf(me.destinationHash, it) } }
        ColumbaStart.settle(10_000) { qrImageShown() }
        assertTrue(qrImageShown())
        // While the QR code shows, the window's brightness is overridden to full.
        assertEquals(android.view.WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL, activity.window.attributes.screenBrightness)
        activity.tap(activity.s(R.string.identity_qr_close))
        // Checked at once after close, with no settle, so the QR code must be gone by the time the
        // tap's wait ends.
        assertFalse(qrImageShown())
        assertEquals(brightness, activity.window.attributes.screenBrightness)
    }

    /**
     * decodeFromQrString giving null, for text that is not a QR payload, makes the comparison
     * false; otherwise the decoded hash bytes are hex-encoded and compared with the stored hex.
     */
    private fun isQrCodeOf(destinationHash: String, text: String) = network.columba.app.util.IdentityQrCodeUtils.decodeFromQrString(text)?.destinationHash?.toHex() == destinationHash

    @Test
    fun welcomeRestoreImportsABackupAndTheStackRunsItsIdentity() {
        // A backup from another install: Alice, onboarded there.
        val alice = com.chaquo.python.modules.RNS.Identity()
        val backup =
            runBlocking {
                // A separate install that produces the backup, so this app's own database stays
                // empty until the restore.
                val source = network.columba.app.data.repository.TestInstall()
                // Imports Alice with her RNS hash, her lxmf delivery destination hash and her
                // private key, then makes her active on the source.
                source.identities.importIdentity(alice.hash.toHex(), "Alice", com.chaquo.python.modules.RNS.Destination.hash(alice, "lxmf", "delivery").toHex(), "", alice.get_private_key()).getOrThrow()
                source.identities.switchActiveIdentity(alice.hash.toHex()).getOrThrow()
                // An empty in-memory interface database for the exporter, which takes one
                // alongside the identity data.
                val interfaces = androidx.room.Room.inMemoryDatabaseBuilder(source.context, network.columba.app.data.database.InterfaceDatabase::class.java).build()
                // The exporter reads this app's settings repository, so the completed-onboarding
                // flag is set before export to travel in the backup. The clear that follows puts
                // this install back on the welcome page.
                app.settingsRepository.markOnboardingCompleted()
                // exportToFile returns the backup file that the picker answer below points at.
                network.columba.app.migration.MigrationExporter(source.context, source.db, interfaces, app.settingsRepository, source.encryptor, source.keyProvider).exportToFile(null)
                    .also { app.settingsRepository.dataStore.edit { it.clear() } }
            }
        val activity = ColumbaStart.launch()
        activity.tap(activity.s(R.string.onboarding_welcome_restore))
        activity.tap(activity.s(R.string.migration_import_button))
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(backup)))
        // The second Import button is the confirmation's, shown once the file has been read.
        activity.tap(activity.s(R.string.migration_import_button), nth = 1)
        activity.tap(activity.s(R.string.identity_restart))
        ColumbaStart.settle(30_000) { ScreenCapture.text(activity).containsAll(ColumbaStart.BOTTOM_BAR) }
        assertTrue(ScreenCapture.text(activity).containsAll(ColumbaStart.BOTTOM_BAR))
        assertEquals(alice.hash.toHex(), runBlocking { app.identityRepository.getActiveIdentitySync() }?.identityHash)
        assertTrue(runBlocking { app.settingsRepository.hasCompletedOnboardingFlow.first() })
        // The stack must run the restored key, not one made by this install.
        assertTrue(runBlocking { app.rnsCore.getFullIdentityKey() }?.contentEquals(alice.get_private_key()) == true)
    }

    @Test
    fun onboardingAsksForNotificationsAndTheirPrivacyShowsTheBatteryStatusAndTheQrCode() {
        val power = app.getSystemService(android.os.PowerManager::class.java)
        // Marks the app as exempt from battery optimizations, so the permissions page shows its
        // exempt status.
        shadowOf(power).setIgnoringBatteryOptimizations(app.packageName, true)
        val activity = ColumbaStart.launch()
        activity.tap(activity.s(R.string.onboarding_welcome_get_started))
        while (activity.s(R.string.onboarding_permissions_title) !in Windows.text()) activity.tap(activity.s(R.string.onboarding_continue))
        activity.waitFor(activity.s(R.string.settings_battery_exempt))
        activity.tap(activity.s(R.string.settings_notif_privacy_sender_only))
        // Choosing the row writes the level straight to settings, before onboarding ends.
        ColumbaStart.settle(10_000) { runBlocking { app.settingsRepository.notificationPrivacyLevelFlow.first() } == NotificationPrivacyLevel.SENDER_ONLY }
        assertEquals(NotificationPrivacyLevel.SENDER_ONLY, runBlocking { app.settingsRepository.notificationPrivacyLevelFlow.first() })
        activity.tap(activity.s(R.string.onboarding_perms_enable))
        // The enable button must have asked for POST_NOTIFICATIONS; the shadow records that
        // request without showing a dialog.
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(android.Manifest.permission.POST_NOTIFICATIONS in request.requestedPermissions)
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // Grants first, then reports the result, so the app sees a consistent state whether it
        // reads the callback or the permission check.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_GRANTED))
        val enabled = network.columba.app.repository.SettingsRepository.PreferencesKeys.NOTIFICATIONS_ENABLED
        // Granting turns notifications on in the app's settings.
        ColumbaStart.settle(10_000) { runBlocking { app.settingsRepository.dataStore.data.first()[enabled] } == true }
        assertEquals(true, runBlocking { app.settingsRepository.dataStore.data.first()[enabled] })
        // Turned off again with the switch: the service process, which reads the mirror when a message arrives, no longer notifies.
        assertTrue(Windows.clickUnlabelled())
        val mirror = { network.columba.app.rns.host.persistence.ServiceSettingsAccessor(app).getNotificationMirror()?.enabled }
        // The mirror is written separately from the app's preferences, so the test waits for it to
        // follow the switch.
        ColumbaStart.settle(10_000) { mirror() == false }
        assertEquals(false, mirror())

        // "Show my QR code" on the last page completes onboarding and shows the identity's QR code.
        while (activity.s(R.string.onboarding_complete_show_qr) !in Windows.text()) activity.tap(activity.s(R.string.onboarding_continue))
        // The loop above presses Continue until this button shows on the last page.
        activity.tap(activity.s(R.string.onboarding_complete_show_qr))
        // A lambda so the identity is read again on each check, because it is created during
        // onboarding.
        val me = { runBlocking { app.identityRepository.getActiveIdentitySync() } }
        val qrShown = { Windows.text().any { text -> me()?.let { isQrCodeOf(it.destinationHash, text) } == true } }
        ColumbaStart.settle(20_000) { qrShown() }
        assertTrue(Windows.text().toString(), qrShown())
        activity.onBackPressedDispatcher().onBackPressed()
        // Back must close the QR code and leave the app on the main screens.
        ColumbaStart.settle(10_000) { !qrShown() && ScreenCapture.text(activity).containsAll(ColumbaStart.BOTTOM_BAR) }

        // The Chats top bar's QR icon offers the same.
        activity.tap(activity.s(R.string.chats_qr_code))
        // The QR icon opens a sheet, and its Show entry opens the same QR code.
        activity.tap(activity.s(R.string.qr_sheet_show_title))
        ColumbaStart.settle(20_000) { qrShown() }
        assertTrue(Windows.text().toString(), qrShown())
    }

    @Test
    fun thePrivacyLevelChosenAtOnboardingHidesAPeersMessageInItsNotification() {
        // Granted up front so that posting notifications in both rounds depends only on the
        // privacy level.
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val notifications = shadowOf(app.getSystemService(android.app.NotificationManager::class.java))
        // The generic message text stands for a hidden message in both rounds.
        val generic = app.getString(R.string.notif_generic_message)
        // "Sender only": the sender's name and the generic text; "Nothing": the generic text alone.
        for ((level, title, text) in listOf(Triple(R.string.settings_notif_privacy_sender_only, "Bob", generic), Triple(R.string.settings_notif_privacy_hide_all, generic, null))) {
            // Each round starts from cleared settings so onboarding runs again.
            runBlocking { app.settingsRepository.dataStore.edit { it.clear() } }
            onboardAs("Alice", app.getString(level))
            val alice = runBlocking { app.identityRepository.getActiveIdentitySync() }!!
            // What the service process reads when a message arrives.
            val mirror = network.columba.app.rns.host.persistence.ServiceSettingsAccessor(app).getNotificationMirror()!!
            // title != generic is true only in the Sender only round, where the title is "Bob". So
            // revealSender is expected true there and false for Nothing, and revealPreview false
            // in both.
            assertEquals(Pair(title != generic, false), Pair(mirror.revealSender, mirror.revealPreview))
            val bob = Network.Peer(false)
            assertTrue(bob.announce("Bob".toByteArray()))
            val announces = DatabaseModule.provideColumbaDatabase(app).announceDao()
            // Waits until Bob's announce is stored, so the notification can name him.
            ColumbaStart.settle(10_000) { runBlocking { announces.getAnnounce(bob.destination.hexhash) } != null }
            // The user has left the app: the service notifies the message.
            ColumbaStart.launched.pause().stop().destroy()
            // Sent after the activity is destroyed, so any notification comes from the service.
            assertTrue(bob.send_lxmf(network.columba.app.rns.api.util.hexToBytes(alice.destinationHash), "", "hello Alice", null))
            val bridge = network.columba.app.rns.api.notify.MessageNotificationBridge
            // The notification is found by a tag made from Bob's destination hash together with
            // the bridge's message id; null until it is posted.
            fun posted() = notifications.getNotification(bridge.tag(bob.destination.hexhash), bridge.NOTIFICATION_ID_MESSAGE)?.extras
            ColumbaStart.settle(10_000) { posted() != null }
            assertEquals(title, posted()?.getCharSequence(android.app.Notification.EXTRA_TITLE)?.toString())
            // Sender only expects title "Bob" with the generic text; Nothing expects the generic
            // text as the title and no EXTRA_TEXT at all.
            assertEquals(text, posted()?.getCharSequence(android.app.Notification.EXTRA_TEXT)?.toString())
        }
    }

    @Test
    fun aCallToTheOnboardedIdentityReachesItAndIsRecorded() {
        onboardAs("Alice")
        val alice = runBlocking { app.identityRepository.getActiveIdentitySync() }!!
        // A caller links to Alice's telephony destination (the restarted stack opens it for her), identifies itself and asks to ring.
        val caller = Network.Peer(false, "lxst", "telephony")
        // The destination is built from Alice's identity recalled by her destination hash, with
        // the same aspects that her stack opens.
        val phone = com.chaquo.python.modules.RNS.Destination(
            com.chaquo.python.modules.RNS.Identity.recall(network.columba.app.rns.api.util.hexToBytes(alice.destinationHash)),
            com.chaquo.python.modules.RNS.Destination.OUT, com.chaquo.python.modules.RNS.Destination.SINGLE, "lxst", "telephony",
        )
        val link = com.chaquo.python.modules.RNS.Link(phone)
        // The simulated network makes the link active at once, so no wait comes before identify.
        assertEquals(com.chaquo.python.modules.RNS.Link.ACTIVE, link.status)
        link.identify(caller.identity)
        // A msgpack map with one entry: key 0 holds a one-element array with the id of
        // Profile.DEFAULT.
        val ring = org.msgpack.core.MessagePack.newDefaultBufferPacker().apply { packMapHeader(1).packInt(0).packArrayHeader(1).packInt(tech.solvivio.lxst.telephone.Profile.DEFAULT.id) }
        com.chaquo.python.modules.RNS.Packet(link, ring.toByteArray()).send()
        // The attempt is recorded under Alice (the call_history row's foreign key is her local identity), with the caller's identity.
        fun recorded() =
            DatabaseModule.provideColumbaDatabase(app).openHelper.readableDatabase
                .query("SELECT localIdentityHash FROM call_history WHERE remoteIdentityHash = ?", arrayOf<Any>(caller.identity.hexhash))
                .use { if (it.moveToFirst()) it.getString(0) else null }
        // The row is written asynchronously after the packet arrives, so the test polls the
        // call_history table.
        ColumbaStart.settle(10_000) { recorded() != null }
        // The caller's row must be tied to Alice, the onboarded identity.
        assertEquals(alice.identityHash, recorded())
    }

    /**
     * Casting to ComponentActivity throws ClassCastException if the launched activity is not one.
     */
    private fun Activity.onBackPressedDispatcher() = (this as androidx.activity.ComponentActivity).onBackPressedDispatcher

    /**
     * BeforeClass runs once, before any test of this class, so each test's launch finds the
     * services bound in-process.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun bindServicesInProcess() = ColumbaStart.bindServicesInProcess()
    }
}
