package network.columba.app.jobs

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.edit
import androidx.test.platform.app.InstrumentationRegistry
import com.chaquo.python.modules.Network
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.columba.app.ColumbaApplication
import network.columba.app.ColumbaStart
import network.columba.app.R
import network.columba.app.ScreenCapture
import network.columba.app.data.model.ImageCompressionPreset
import network.columba.app.data.repository.Message
import network.columba.app.rns.host.di.ServiceModule
import network.columba.app.domain.model.SignatureStatus
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The conversation's jobs from the app's start, with a Network.Peer as Bob. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MessagingJobsTest {
    private val app get() = RuntimeEnvironment.getApplication() as ColumbaApplication
    private val bobsMessage = "ab".repeat(32)

    /** Starts from an empty settings store, and lets the network stack's process open this app's database (it keeps one per process). */
    @Before
    fun freshInstall() =
        runBlocking {
            app.settingsRepository.dataStore.edit { it.clear() }
            ServiceModule::class.java.getDeclaredField("database").apply { isAccessible = true }.set(ServiceModule, null)
        }

    @After
    fun resume() {
        ShadowChoreographer.setPaused(false)
        ColumbaStart.finish()
    }

    /** Bob announces and once wrote "hi there"; the app shows Chats with his card. */
    private fun chatsWithBob(): Pair<Activity, Network.Peer> {
        val activity = ColumbaStart.skipOnboarding(ColumbaStart.launch())
        val bob = Network.Peer(false)
        assertTrue(bob.announce("Bob".toByteArray()))
        val hash = bob.destination.hexhash
        runBlocking { app.conversationRepository.saveMessage(hash, "Bob", Message(bobsMessage, hash, "hi there", 1_000, isFromMe = false, status = "delivered"), null) }
        ColumbaStart.settle(10_000) { "Bob" in ScreenCapture.text(activity) }
        return activity to bob
    }

    private fun openBob(activity: Activity) {
        settleOn { "Bob" in ScreenCapture.text(activity) }
        // Once: a second tap before the first one's screen shows would open the chat twice.
        assertTrue(ScreenCapture.click(activity, "Bob"))
        ColumbaStart.settle(10_000) { "hi there" in ScreenCapture.text(activity) }
    }

    private fun send(activity: Activity, text: String) {
        assertTrue(ScreenCapture.type(activity, text))
        ColumbaStart.settle(1_000) { false }
        assertTrue(ScreenCapture.click(activity, activity.getString(R.string.messaging_send)))
    }

    private fun storedOrNull(bob: Network.Peer, text: String) =
        runBlocking { app.conversationRepository.getMessages(bob.destination.hexhash).first() }.singleOrNull { it.content == text }

    /** The stored message that reads [text], once the conversation has stored it. */
    private fun stored(bob: Network.Peer, text: String): Message {
        settleOn { storedOrNull(bob, text) != null }
        return storedOrNull(bob, text)!!
    }

    /** Settles until [done] (a tap at most once: it is not asked again after it held). */
    private fun settleOn(timeoutMs: Long = 10_000, done: () -> Boolean) {
        var held = false
        ColumbaStart.settle(timeoutMs) { done().also { held = it } }
        assertTrue("screen shows: ${allText()}", held)
    }

    @Test
    fun aSentMessageShowsDeliveredAtTheBottom() {
        val (activity, bob) = chatsWithBob()
        openBob(activity)
        send(activity, "hello Bob")
        settleOn { bob.messages.any { it.content == "hello Bob" } && ScreenCapture.text(activity).any { it.endsWith("· delivered") } }
        settleOn { stored(bob, "hello Bob").status == "delivered" }
        // The conversation reads from the bottom: the newest bubble sits just above the composer, the older one above it.
        fun top(text: String) = nodes().single { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } }.boundsInRoot.top
        val composer = nodes().first { SemanticsActions.SetText in it.config }.boundsInRoot.top
        assertTrue("${top("hi there")} < ${top("hello Bob")} < $composer", top("hi there") < top("hello Bob") && composer - top("hello Bob") < composer / 4)
    }

    @Test
    fun aDraftComesBackAndClearingItClearsTheCard() {
        val (activity, bob) = chatsWithBob()
        fun back() = (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        fun draft() = runBlocking { app.conversationRepository.getDraft(bob.destination.hexhash) }
        openBob(activity)
        assertTrue(ScreenCapture.type(activity, "see you soon"))
        settleOn { draft() == "see you soon" }
        back()
        settleOn { activity.getString(R.string.chats_draft_prefix, "see you soon") in ScreenCapture.text(activity) }
        openBob(activity)
        settleOn { "see you soon" in ScreenCapture.text(activity) }
        // Emptied and left at once: the field's last change still reaches the stored draft.
        assertTrue(ScreenCapture.type(activity, ""))
        ColumbaStart.settle(100) { false }
        back()
        settleOn { draft() == null && activity.getString(R.string.chats_draft_prefix, "see you soon") !in ScreenCapture.text(activity) }
    }

    @Test
    fun boldMarkdownShowsBold() {
        val (activity, bob) = chatsWithBob()
        val me = runBlocking { app.rnsLxmf.getLxmfDestination().getOrThrow().hash }
        assertTrue(bob.send_lxmf(me, "", "pack your **boots**", null))
        openBob(activity)
        fun shown() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.singleOrNull { it.text == "pack your boots" }
        settleOn { shown() != null }
        assertTrue(shown()!!.spanStyles.any { it.item.fontWeight == androidx.compose.ui.text.font.FontWeight.Bold && shown()!!.text.substring(it.start, it.end) == "boots" })
    }

    @Test
    fun aMessageSentThroughTheRelayShowsTheRelaysStatus() {
        val (activity, bob) = chatsWithBob()
        fun s(id: Int) = activity.getString(id)
        val relay = Network.Peer(true)
        assertTrue(relay.announce(null))
        settleOn { runBlocking { network.columba.app.data.di.DatabaseModule.provideColumbaDatabase(app).announceDao().getAnnounce(relay.destination.hexhash) } != null }
        // "Through relay" is chosen in Settings, and automatic selection, turned off and on, picks the relay heard.
        assertTrue(ScreenCapture.click(activity, network.columba.app.Screen.Settings.title))
        settleOn { s(R.string.settings_delivery_title) in ScreenCapture.text(activity) }
        assertTrue(ScreenCapture.click(activity, s(R.string.settings_delivery_title)))
        settleOn { s(R.string.settings_delivery_propagated) in ScreenCapture.text(activity) }
        assertTrue(clickAfter(s(R.string.settings_delivery_propagated), before = true))
        repeat(2) {
            assertTrue(clickAfter(s(R.string.settings_delivery_auto_select)))
            ColumbaStart.settle(1_000) { false }
        }
        settleOn { runBlocking { app.settingsRepository.defaultDeliveryMethodFlow.first() == "propagated" && app.settingsRepository.lastPropagationNode.first() == relay.destination.hexhash } }
        assertTrue(ScreenCapture.click(activity, network.columba.app.Screen.Chats.title))
        openBob(activity)
        send(activity, "meet at noon")
        settleOn { ScreenCapture.text(activity).any { it.endsWith("· sent") } && stored(bob, "meet at noon").status == "sent" }
    }

    /** Picks notes.txt ("tent, stove") from the attachment panel's file picker; it waits above the composer. */
    private fun stageNotes(activity: Activity) {
        val notes = java.io.File(activity.cacheDir, "notes.txt").apply { writeText("tent, stove") }
        assertTrue(ScreenCapture.click(activity, activity.getString(R.string.attachment_file)))
        ColumbaStart.settle(1_000) { false }
        // The panel's file button, below the composer's.
        assertTrue(ScreenCapture.click(activity, activity.getString(R.string.attachment_file), nth = 1))
        ColumbaStart.settle(1_000) { false }
        val shadow = org.robolectric.Shadows.shadowOf(activity)
        val picker = shadow.nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(notes)))
        settleOn { "📎 notes.txt" in ScreenCapture.text(activity) }
    }

    @Test
    fun aStagedFileIsRemovedByItsOwnButton() {
        val (activity, _) = chatsWithBob()
        openBob(activity)
        stageNotes(activity)
        assertTrue(ScreenCapture.click(activity, activity.getString(R.string.messaging_remove_file)))
        settleOn { "📎 notes.txt" !in ScreenCapture.text(activity) }
    }

    @Test
    fun textSharedIntoTheAppAndSentThroughAChatsCardReachesThePeer() {
        val (activity, bob) = chatsWithBob()
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "look at this")
        InstrumentationRegistry.getInstrumentation().runOnMainSync { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, share) }
        ColumbaStart.settle(2_000) { false }
        openBob(activity)
        settleOn { "look at this" in ScreenCapture.text(activity) }
        assertTrue(ScreenCapture.click(activity, activity.getString(R.string.messaging_send)))
        settleOn { bob.messages.any { it.content == "look at this" } }
    }

    @Test
    fun aGalleryImageGoesOutAloneAtTheChosenQuality() {
        val (activity, bob) = chatsWithBob()
        openBob(activity)
        val photo = java.io.File(activity.cacheDir, "photo.png")
        val bitmap = android.graphics.Bitmap.createBitmap(1200, 900, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.rgb(40, 120, 200)) }
        photo.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(ScreenCapture.click(activity, activity.getString(R.string.attachment_file)))
        ColumbaStart.settle(1_000) { false }
        assertTrue(ScreenCapture.click(activity, activity.getString(R.string.attachment_gallery)))
        ColumbaStart.settle(1_000) { false }
        val shadow = org.robolectric.Shadows.shadowOf(activity)
        val picker = shadow.nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(photo)))

        // The quality dialog asks; Low is chosen, and the image waits above the composer for Send, with no text.
        settleOn { activity.getString(R.string.image_quality_choose_title) in allText() }
        assertTrue(act(activity.getString(R.string.image_preset_low), SemanticsActions.OnClick))
        ColumbaStart.settle(500) { false }
        assertTrue(act(activity.getString(R.string.image_quality_send), SemanticsActions.OnClick))
        settleOn { activity.getString(R.string.messaging_remove_image) in allText() && activity.getString(R.string.image_quality_choose_title) !in allText() }
        assertTrue(ScreenCapture.click(activity, activity.getString(R.string.messaging_send)))
        settleOn { bob.messages.isNotEmpty() }
        val image = bob.messages.single().fields.entries.single { it.key.toString() == "6" }.value as List<*>
        assertEquals("jpg", (image[0] as? ByteArray)?.let { String(it) } ?: image[0].toString())
        val sent = (image[1] as ByteArray).let { android.graphics.BitmapFactory.decodeByteArray(it, 0, it.size) }
        // Within the preset that the dialog quotes: its longest side and its size.
        assertEquals(ImageCompressionPreset.LOW.maxDimensionPx, maxOf(sent.width, sent.height))
        assertTrue((image[1] as ByteArray).size <= ImageCompressionPreset.LOW.targetSizeKb * 1024)
        assertEquals("", bob.messages.single().content)
    }

    @Test
    fun messageDetailsShowTheSignatureStatusOfAReceivedMessage() {
        val activity = ColumbaStart.skipOnboarding(ColumbaStart.launch())
        // Carol never announced, so her message's signature cannot be checked here yet.
        val carol = Network.Peer(false)
        val me = runBlocking { app.rnsLxmf.getLxmfDestination().getOrThrow().hash }
        assertTrue(carol.send_lxmf(me, "", "it is Carol", null))
        settleOn { "it is Carol" in ScreenCapture.text(activity) }
        // As stored on arrival (the in-process network may hand her key on later, and the message is then verified).
        val stored = runBlocking { app.conversationRepository.getMessages(carol.destination.hexhash).first() }.single()
        assertEquals(SignatureStatus.SOURCE_UNKNOWN, stored.signatureStatus)
        assertTrue(ScreenCapture.click(activity, "it is Carol"))
        settleOn { activity.getString(R.string.messaging_type_a_message) in ScreenCapture.text(activity) }
        fromMenu("it is Carol", activity.getString(R.string.messaging_view_details))
        settleOn { activity.getString(R.string.message_detail_signature_unknown) in ScreenCapture.text(activity) }
    }

    @Test
    fun aThreadIsCreatedRenamedArchivedAndDeleted() {
        val (activity, bob) = chatsWithBob()
        fun s(id: Int) = activity.getString(id)
        fun threads() = runBlocking { app.conversationRepository.observeThreads(bob.destination.hexhash, includeArchived = true).first() }
        // Threads are turned on in Settings.
        assertTrue(ScreenCapture.click(activity, network.columba.app.Screen.Settings.title))
        settleOn { s(R.string.settings_delivery_title) in ScreenCapture.text(activity) }
        assertTrue(ScreenCapture.click(activity, s(R.string.settings_delivery_title)))
        settleOn { s(R.string.settings_delivery_threads) in ScreenCapture.text(activity) }
        assertTrue(clickAfter(s(R.string.settings_delivery_threads)))
        settleOn { runBlocking { app.settingsRepository.threadsEnabledFlow.first() } }
        assertTrue(ScreenCapture.click(activity, network.columba.app.Screen.Chats.title))
        ColumbaStart.settle(10_000) { "Bob" in ScreenCapture.text(activity) }
        openBob(activity)

        // A new thread from the conversation's thread sheet; its first message names it.
        ShadowChoreographer.setPaused(true)
        assertTrue(ScreenCapture.click(activity, s(R.string.thread_sheet_main)))
        settleOn { s(R.string.thread_sheet_title) in allText() }
        assertTrue(act(s(R.string.thread_sheet_new_thread), SemanticsActions.OnClick, description = true))
        // Typed once the new thread shows above the conversation (the switch brings that thread's draft into the composer).
        settleOn { s(R.string.thread_sheet_title) !in allText() && s(R.string.thread_sheet_new_thread) in ScreenCapture.text(activity) }
        send(activity, "plan the trip")
        settleOn { bob.messages.any { it.content == "plan the trip" } && threads().singleOrNull()?.title == "plan the trip" }

        // Renamed from its row's menu.
        fun rowMenu(item: Int) {
            if (s(R.string.thread_sheet_title) !in allText()) {
                // The open thread's name above the conversation opens its threads.
                settleOn { act(threads().single().title!!, SemanticsActions.OnClick, exact = true) }
            }
            settleOn { s(R.string.thread_sheet_title) in allText() }
            assertTrue(act(s(R.string.thread_more_actions), SemanticsActions.OnClick, description = true))
            settleOn { s(item) in allText() }
            assertTrue(act(s(item), SemanticsActions.OnClick))
            ColumbaStart.settle(500) { false }
        }
        rowMenu(R.string.thread_action_rename)
        settleOn { s(R.string.thread_rename_title) in allText() }
        assertTrue(typeInto("Trip"))
        ColumbaStart.settle(500) { false }
        assertTrue(act(s(R.string.thread_rename_save), SemanticsActions.OnClick))
        settleOn { threads().single().title == "Trip" }

        rowMenu(R.string.thread_action_archive)
        settleOn { threads().single().archivedAt != null }

        // Deleted from the archived section, after confirming.
        assertTrue(act(s(R.string.thread_sheet_section_archived), SemanticsActions.OnClick))
        ColumbaStart.settle(500) { false }
        scrollSheetToEnd()
        settleOn { "Trip" in allText() }
        rowMenu(R.string.thread_action_delete)
        confirmThreadDelete()
        settleOn { threads().isEmpty() }
        assertTrue(act(s(R.string.thread_sheet_close), SemanticsActions.OnClick, description = true))
        settleOn { s(R.string.thread_sheet_title) !in allText() }
    }

    @Test
    fun aVoiceMessageRecordsAndSendsAndAReceivedOnePlays() {
        val (activity, bob) = chatsWithBob()
        fun s(id: Int) = activity.getString(id)
        fun audio(message: com.chaquo.python.modules.LXMF.LXMessage) = message.fields?.entries?.singleOrNull { it.key.toString() == "7" }?.value as? List<*>
        openBob(activity)

        // Bob's voice message shows a player; the speaker (Robolectric's media player) is handed its audio.
        val bobsVoice = "OggS Bob speaking".toByteArray()
        var played: ByteArray? = null
        ShadowMediaPlayer.setMediaInfoProvider { source ->
            played = activity.cacheDir.listFiles().orEmpty().firstOrNull { DataSource.toDataSource(it.absolutePath) == source }?.readBytes()
            ShadowMediaPlayer.MediaInfo(2_000, 0)
        }
        val me = runBlocking { app.rnsLxmf.getLxmfDestination().getOrThrow().hash }
        assertTrue(bob.send_lxmf(me, "", "", mapOf<Any, Any>(7 to listOf(0x10, bobsVoice))))
        settleOn { ScreenCapture.click(activity, "▶") }
        settleOn { "❚❚" in ScreenCapture.text(activity) }
        assertArrayEquals(bobsVoice, played)

        // Recorded: Robolectric's recorder writes nothing, so the test writes what the microphone's encoder would have.
        assertTrue(ScreenCapture.click(activity, s(R.string.attachment_file)))
        ColumbaStart.settle(1_000) { false }
        assertTrue(ScreenCapture.click(activity, s(R.string.attachment_voice_description)))
        settleOn { ScreenCapture.click(activity, s(R.string.attachment_voice_panel_start)) }
        val recording = { java.io.File(activity.cacheDir, "voice_messages").listFiles()?.singleOrNull() }
        settleOn { recording() != null }
        val myVoice = "OggS me speaking".toByteArray()
        recording()!!.writeBytes(myVoice)
        settleOn { ScreenCapture.click(activity, s(R.string.attachment_voice_panel_stop)) }
        settleOn { s(R.string.attachment_voice_panel_remove) in allText() }

        // Sent alone: Bob receives the audio field (Opus in Ogg, and the recorded bytes).
        assertTrue(ScreenCapture.click(activity, s(R.string.messaging_send)))
        settleOn { bob.messages.any { audio(it) != null } }
        val sent = audio(bob.messages.single { audio(it) != null })!!
        assertEquals(0x10, (sent[0] as Number).toInt())
        assertArrayEquals(myVoice, sent[1] as ByteArray)

        // Resent from the message menu, after confirming.
        var status = ""
        settleOn { ScreenCapture.text(activity).singleOrNull { it.endsWith("· delivered") }?.also { status = it } != null }
        fromMenu(status, s(R.string.message_voice_resend))
        // The dialog's button, once the dialog shows: until then the closing menu's item of that name is the one found.
        settleOn { s(R.string.message_voice_resend_confirm_body) in allText() }
        ColumbaStart.settle(500) { false }
        assertTrue(act(s(R.string.message_voice_resend), SemanticsActions.OnClick))
        settleOn { bob.messages.count { audio(it) != null } == 2 }
    }

    /** Threads are on and Bob writes twice in his main conversation and once in each of two threads; his card's "Manage threads" opens their sheet. */
    private fun bobsThreadSheet(): Pair<Activity, Network.Peer> {
        val activity = ColumbaStart.skipOnboarding(ColumbaStart.launch())
        runBlocking { app.settingsRepository.saveThreadsEnabled(true) }
        val bob = Network.Peer(false)
        assertTrue(bob.announce("Bob".toByteArray()))
        val me = runBlocking { app.rnsLxmf.getLxmfDestination().getOrThrow().hash }
        assertTrue(bob.send_lxmf(me, "", "bring a map", null))
        assertTrue(bob.send_lxmf(me, "", "meet at noon", null))
        assertTrue(bob.send_lxmf(me, "", "pack the tent", mapOf<Any, Any>(8 to ByteArray(16) { 1 })))
        assertTrue(bob.send_lxmf(me, "", "book the train", mapOf<Any, Any>(8 to ByteArray(16) { 2 })))
        settleOn { threads(bob).size == 2 }
        settleOn { ScreenCapture.click(activity, activity.getString(R.string.chats_threads_count, 2)) }
        settleOn { ScreenCapture.click(activity, activity.getString(R.string.chats_manage_threads)) }
        ShadowChoreographer.setPaused(true)
        // Each row shows its last message and its unread count; the main conversation's row shows the last main message and its two unread.
        settleOn { sheetText().count { it == "pack the tent" } == 2 && sheetText().count { it == "book the train" } == 2 && sheetText().count { it == "1" } == 2 && "meet at noon" in sheetText() && "2" in sheetText() }
        return activity to bob
    }

    private fun threads(bob: Network.Peer) = runBlocking { app.conversationRepository.observeThreads(bob.destination.hexhash, includeArchived = true).first() }

    /** The text of the thread sheet's window. */
    private fun sheetText(): List<String> {
        val title = RuntimeEnvironment.getApplication().getString(R.string.thread_sheet_title)
        return roots().lastOrNull { title in ScreenCapture.windowText(listOf(it)) }?.let { ScreenCapture.windowText(listOf(it)) }.orEmpty()
    }

    /** Scrolls the sheet's list to its end, where the archived rows are. */
    private fun scrollSheetToEnd() {
        val list = nodes().last { SemanticsActions.ScrollToIndex in it.config }
        list.config[SemanticsActions.ScrollToIndex].action?.invoke(list.config[SemanticsProperties.CollectionInfo].rowCount - 1)
        ColumbaStart.settle(500) { false }
    }

    /** Picks [item] from the menu of the sheet's last thread row. */
    private fun lastRowMenu(item: Int) {
        val label = RuntimeEnvironment.getApplication().getString(item)
        assertTrue(act(RuntimeEnvironment.getApplication().getString(R.string.thread_more_actions), SemanticsActions.OnClick, description = true))
        settleOn { label in allText() }
        assertTrue(act(label, SemanticsActions.OnClick))
        ColumbaStart.settle(500) { false }
    }

    /** Taps Delete in the "Delete thread?" dialog's own window (the closing menu's item of that name is not it), and waits for the dialog to close. */
    private fun confirmThreadDelete() {
        val title = RuntimeEnvironment.getApplication().getString(R.string.thread_delete_title)
        fun dialog() = roots().filter { title in ScreenCapture.windowText(listOf(it)) }
        settleOn { ScreenCapture.tap(ScreenCapture.clickable(dialog(), RuntimeEnvironment.getApplication().getString(R.string.thread_action_delete)).singleOrNull()) }
        settleOn { dialog().isEmpty() }
    }

    @Test
    fun aChatsCardsThreadsAreRenamedArchivedUnarchivedAndDeleted() {
        val (activity, bob) = bobsThreadSheet()
        fun s(id: Int) = activity.getString(id)
        fun thread(hex: String) = threads(bob).singleOrNull { it.threadId.joinToString("") { b -> "%02x".format(b) } == hex }
        val tentFirst = allText().indexOf("pack the tent") < allText().indexOf("book the train")
        val (last, lastText) = if (tentFirst) "02".repeat(16) to "book the train" else "01".repeat(16) to "pack the tent"
        val (other, otherText) = if (tentFirst) "01".repeat(16) to "pack the tent" else "02".repeat(16) to "book the train"
        lastRowMenu(R.string.thread_action_rename)
        settleOn { s(R.string.thread_rename_title) in allText() }
        assertTrue(typeInto("Camping"))
        ColumbaStart.settle(500) { false }
        assertTrue(act(s(R.string.thread_rename_save), SemanticsActions.OnClick))
        // Renamed, the row keeps its last message as preview.
        settleOn { thread(last)?.title == "Camping" && "Camping" in sheetText() && lastText in sheetText() }

        lastRowMenu(R.string.thread_action_archive)
        settleOn { thread(last)?.archivedAt != null && "Camping" !in allText() }
        // The archived thread waits in its section, and is unarchived from there.
        scrollSheetToEnd()
        assertTrue(act(s(R.string.thread_sheet_section_archived), SemanticsActions.OnClick))
        ColumbaStart.settle(500) { false }
        scrollSheetToEnd()
        settleOn { "Camping" in sheetText() }
        lastRowMenu(R.string.thread_action_unarchive)
        settleOn { thread(last)?.archivedAt == null && s(R.string.thread_sheet_section_archived) !in sheetText() }

        // Deleted from its row, after confirming.
        val deleted = if (sheetText().indexOf("Camping") > sheetText().indexOf(otherText)) last else other
        lastRowMenu(R.string.thread_action_delete)
        confirmThreadDelete()
        settleOn { thread(deleted) == null }
        assertEquals(1, threads(bob).size)
    }

    @Test
    fun markingOneThreadReadLeavesTheOtherUnread() {
        val (_, bob) = bobsThreadSheet()
        fun unread() = runBlocking { app.conversationRepository.getMessages(bob.destination.hexhash).first() }.filter { !it.isRead }.map { it.content }
        assertEquals(4, unread().size)
        lastRowMenu(R.string.thread_action_mark_read)
        settleOn { unread().size == 3 && sheetText().count { it == "1" } == 1 }
        assertEquals(3, runBlocking { app.conversationRepository.conversations.first() }.single().unreadCount)
    }

    @Test
    fun openingTheChatLeavesItsThreadsUnread() {
        val (activity, bob) = bobsThreadSheet()
        fun s(id: Int) = activity.getString(id)
        fun unread() = runBlocking { app.conversationRepository.conversations.first() }.single().unreadCount
        assertEquals(4, unread())
        // The card sheet's main row opens the chat: the main messages are read, the threads' two stay unread.
        assertTrue(act(s(R.string.thread_sheet_main), SemanticsActions.OnClick))
        settleOn { "meet at noon" in ScreenCapture.text(activity) && storedOrNull(bob, "meet at noon")?.isRead == true && unread() == 2 }
        assertEquals(listOf("book the train", "pack the tent"), runBlocking { app.conversationRepository.getMessages(bob.destination.hexhash).first() }.filter { !it.isRead }.map { it.content }.sorted())
        // The conversation's own sheet shows each thread's unread badge, and the main message in its main row, now with no badge.
        settleOn { ScreenCapture.click(activity, s(R.string.thread_sheet_main)) }
        settleOn { sheetText().count { it == "1" } == 2 && "meet at noon" in sheetText() && "2" !in sheetText() }
    }

    /** Long-presses [message] and picks [item] from its menu (a popup: the choreographer waits while it shows). */
    private fun fromMenu(message: String, item: String) {
        ShadowChoreographer.setPaused(true)
        settleOn { act(message, SemanticsActions.OnLongClick) }
        settleOn { item in allText() }
        assertTrue(act(item, SemanticsActions.OnClick))
        ColumbaStart.settle(1_000) { false }
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun replyReactDeleteAndRetryFromTheMessageMenu() {
        val (activity, bob) = chatsWithBob()
        openBob(activity)

        // React: Bob receives the reaction and it shows under his message.
        fromMenu("hi there", "👍")
        settleOn { bob.messages.any { it.fields?.toString()?.contains("👍") == true } && "👍 1" in ScreenCapture.text(activity) }

        // Reply: the quoted message shows above the composer and the answer goes out as a reply to it.
        fromMenu("hi there", activity.getString(R.string.messaging_reply))
        settleOn { ScreenCapture.text(activity).count { it == "hi there" } == 2 }
        send(activity, "hello again")
        settleOn { bob.messages.any { it.content == "hello again" } }
        assertEquals(bobsMessage, stored(bob, "hello again").replyToMessageId)

        // Delete, after confirming.
        fromMenu("hello again", activity.getString(R.string.messaging_delete_message))
        assertTrue(act(activity.getString(R.string.delete), SemanticsActions.OnClick))
        settleOn { "hello again" !in ScreenCapture.text(activity) }
        settleOn { storedOrNull(bob, "hello again") == null }

        // Retry: a message with a file that found no path fails; once Bob is back, Retry delivers it with its file.
        Network.peers.remove(bob.destination.hexhash)
        stageNotes(activity)
        send(activity, "are you there")
        settleOn { ScreenCapture.text(activity).any { it.endsWith("· failed") } }
        Network.peers[bob.destination.hexhash] = bob
        fromMenu("are you there", activity.getString(R.string.messaging_retry))
        settleOn { bob.messages.any { it.content == "are you there" } }
        val file = (bob.messages.single { it.content == "are you there" }.fields?.entries?.singleOrNull { it.key.toString() == "5" }?.value as? List<*>)?.singleOrNull() as? List<*>
        assertEquals("tent, stove", (file?.get(1) as? ByteArray)?.let { String(it) })
        settleOn { stored(bob, "are you there").status == "delivered" }
    }

    companion object {
        /** Every node of every window, in reading order. */
        private fun nodes(): List<SemanticsNode> = roots().flatMap { ScreenCapture.tree(it.semanticsOwner.unmergedRootSemanticsNode) }

        /** Taps the first clickable element after the text [label] (a switch beside its label), or the last before it ([before]: a radio button). */
        fun clickAfter(label: String, before: Boolean = false): Boolean {
            val all = nodes()
            val at = all.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == label } }
            val clickable = { n: SemanticsNode -> SemanticsActions.OnClick in n.config }
            val target = (if (before) all.take(at).lastOrNull(clickable) else all.drop(at + 1).firstOrNull(clickable)) ?: return false
            return target.config[SemanticsActions.OnClick].action?.invoke() ?: false
        }

        /** Types [text] into the last editable field of any window (a dialog's field). */
        fun typeInto(text: String): Boolean {
            val field = nodes().lastOrNull { SemanticsActions.SetText in it.config } ?: return false
            return field.config[SemanticsActions.SetText].action?.invoke(androidx.compose.ui.text.AnnotatedString(text)) ?: false
        }

        @BeforeClass
        @JvmStatic
        fun bindServicesInProcess() = ColumbaStart.bindServicesInProcess()

        /** Every window's Compose roots: the activity's, its dialogs' and its popups'. */
        private fun roots(): List<ViewRootForTest> = ScreenCapture.windows()

        fun allText(): List<String> {
            fun collect(node: SemanticsNode): List<String> =
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
                    node.children.flatMap { collect(it) }
            return roots().flatMap { collect(it.semanticsOwner.unmergedRootSemanticsNode) }
        }

        /** Runs [action] (a click or long click) of the last element in any window that shows [label] (or is described by it). */
        fun act(
            label: String,
            action: androidx.compose.ui.semantics.SemanticsPropertyKey<androidx.compose.ui.semantics.AccessibilityAction<() -> Boolean>>,
            description: Boolean = false,
            exact: Boolean = false,
        ): Boolean {
            fun labels(node: SemanticsNode) =
                if (description) node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() else node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
            fun find(node: SemanticsNode): List<SemanticsNode> =
                listOfNotNull(node.takeIf { action in it.config && if (exact) labels(it) == listOf(label) else label in labels(it) }) + node.children.flatMap { find(it) }
            val node = roots().flatMap { find(it.semanticsOwner.rootSemanticsNode) }.lastOrNull() ?: return false
            return node.config[action].action?.invoke() ?: false
        }
    }
}
