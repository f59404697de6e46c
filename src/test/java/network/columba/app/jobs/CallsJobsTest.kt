/*
 * Launches the whole app under Robolectric and waits for its network stack to report READY. It
 * then drives the app through Compose semantics while simulated peers announce, send LXMF messages
 * and dial calls. Results are read from the text and descriptions of every window, from the app's
 * Room database and settings, and from what reaches the simulated peers. Services are bound
 * in-process once per class. Settings and ServiceModule's cached database are reset before each
 * test, and the launch is finished after it. Companion helpers pack and unpack MessagePack call
 * frames and telemetry fields.
 */
package network.columba.app.jobs

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.pm.ServiceInfo
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.edit
import com.chaquo.python.PyObject
import com.chaquo.python.modules.Network
import com.chaquo.python.modules.RNS
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.columba.app.ColumbaApplication
import network.columba.app.ColumbaStart
import network.columba.app.R
import network.columba.app.Screen
import network.columba.app.ScreenCapture
import network.columba.app.data.di.DatabaseModule
import network.columba.app.data.repository.Message
import network.columba.app.data.repository.getActiveIdentitySync
import network.columba.app.notifications.CallNotificationHelper
import network.columba.app.rns.api.model.CallState
import network.columba.app.rns.api.model.LocationTelemetry
import network.columba.app.rns.api.model.NetworkStatus
import network.columba.app.rns.api.util.TelemeterCodec
import network.columba.app.rns.host.di.ServiceModule
import network.columba.app.rns.host.manager.foregroundServiceTypes
import network.columba.app.rns.host.persistence.ServiceSettingsAccessor
import network.columba.app.ui.model.CodecProfile
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.msgpack.core.MessagePack
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAudioTrack
import tech.solvivio.lxst.audio.Signalling

/** Calls, location sharing, telemetry and the service notification, each driven from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CallsJobsTest {
    /**
     * A getter, so every use reads the application Robolectric created for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ColumbaApplication

    @After
    fun finish() = ColumbaStart.finish()

    /** Settings start empty, as installed, and the service opens this test's database, not an earlier app's. */
    @Before
    fun freshInstall() =
        runBlocking {
            // Clearing the DataStore returns every setting to its default, as on a new install.
            app.settingsRepository.dataStore.edit { it.clear() }
            // Resets ServiceModule's static database field through reflection. The service then
            // opens the database of this test's application on its next access instead of keeping
            // one from an earlier test.
            ServiceModule::class.java.getDeclaredField("database").apply { isAccessible = true }.set(null, null)
        }

    private fun started(): Activity {
        // Launches the app and skips onboarding; everything after this reaches the main screen.
        val activity = ColumbaStart.skipOnboarding(ColumbaStart.launch())
        // Waits up to 30 s for the stack to come up; the assertion below then fails with the
        // actual status if it never did.
        ColumbaStart.settle(30_000) { app.rnsCore.networkStatus.value == NetworkStatus.READY }
        assertEquals(NetworkStatus.READY, app.rnsCore.networkStatus.value)
        return activity
    }

    /**
     * Shorthand for a string resource, so assertions and taps use the same text the UI shows.
     */
    private fun s(id: Int) = app.getString(id)

    /**
     * The app's LXMF delivery destination hash: peers send messages to it, and dial recalls the
     * app's identity from it.
     */
    private fun appDeliveryHash(): ByteArray = runBlocking { app.rnsLxmf.getLxmfDestination().getOrThrow().hash }

    @Test
    fun serviceNotificationFollowsTheNetworkStatus() {
        started()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Reads the text line of notification id 1, the service notification checked here; null
        // while it is absent.
        fun text() = notifications.getNotification(1)?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString()
        // The line is the status, then any RNode detail: with no RNode (its battery polled at the start) only the status.
        val seen = linkedSetOf<String?>()
        // Every text seen during the wait goes into an ordered set, so a failure message shows the
        // order of status lines.
        ColumbaStart.settle(20_000) { seen.add(text()); text()?.startsWith(s(R.string.notif_status_connected)) == true }
        assertEquals("seen $seen", s(R.string.notif_status_connected), text())
        // The service runs in the foreground as data sync, the type its manifest entry declares.
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC, foregroundServiceTypes(callActive = false, recordAudioGranted = true, sdkInt = 35))
    }

    @Test
    fun peersLocationIsStoredInReceivedLocations() {
        started()
        val peer = Network.Peer(false)
        assertTrue(peer.announce("Bob".toByteArray()))
        // The timestamp is cut to whole seconds: for example 12 345 ms becomes 12 000.
        val fix = LocationTelemetry(52.52, 13.405, 8f, System.currentTimeMillis() / 1000 * 1000)
        // Sends an LXMF message with empty title and content whose only field, key 2, holds the
        // packed location.
        assertTrue(peer.send_lxmf(appDeliveryHash(), "", "", mapOf<Any, Any>(2 to TelemeterCodec.packLocationTelemetry(fix))))
        val locations = DatabaseModule.provideColumbaDatabase(app).receivedLocationDao()
        // Polls the received-locations table until a row for the peer's destination arrives or 10
        // s pass.
        ColumbaStart.settle(10_000) { runBlocking { locations.getLatestForSender(peer.destination.hexhash) } != null }
        val stored = runBlocking { locations.getLatestForSender(peer.destination.hexhash) }
        assertNotNull(stored)
        assertEquals(52.52, stored!!.latitude, 1e-6)
        assertEquals(13.405, stored.longitude, 1e-6)

        // Telemetry alone (that location, a request) adds no conversation; a text after it does.
        assertTrue(peer.send_lxmf(appDeliveryHash(), "", "", mapOf<Any, Any>(9 to listOf(mapOf(1 to listOf(null, false))))))
        // A plain text message follows the two telemetry-only ones.
        assertTrue(peer.send_lxmf(appDeliveryHash(), "", "hi", null))
        val messages = DatabaseModule.provideColumbaDatabase(app).messageDao()
        fun stored() = runBlocking { messages.getAllMessagesForIdentity(app.identityRepository.getActiveIdentitySync()!!.identityHash) }.map { it.content }
        ColumbaStart.settle(10_000) { "hi" in stored() }
        // Only "hi" is stored, so neither the location nor the request created a message row.
        assertEquals(listOf("hi"), stored())
    }

    @Test
    fun locationShareStartedFromAConversationReachesThePeerForTheDefaultTimeCoarsenedAndStops() {
        // Location permissions are granted before launch, so the app can read positions without a
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = started()
        val peer = Network.Peer(false)
        assertTrue(peer.announce("Bob".toByteArray()))
        val bob = peer.destination.hexhash
        // Seeds a conversation with Bob, so the chat list has an entry to open.
        runBlocking { app.conversationRepository.saveMessage(bob, "Bob", Message("b1", bob, "where are you?", 1_000, isFromMe = false, status = "delivered"), null) }
        // Location sharing is switched on in Settings first.
        open(activity, Screen.Settings.title, s(R.string.settings_location_title))
        assertTrue(ScreenCapture.click(activity, s(R.string.settings_location_title)))
        // A condition that is never true makes settle wait the full 2 s, giving the screen time to
        // open.
        ColumbaStart.settle(2_000) { false }
        assertTrue(toggle(activity, s(R.string.settings_location_enabled)))
        // Waits until the switch's new value has reached the settings store, not just the screen.
        ColumbaStart.settle(5_000) { runBlocking { app.settingsRepository.locationSharingEnabledFlow.first() } }
        assertTrue(runBlocking { app.settingsRepository.locationSharingEnabledFlow.first() })
        // There too: shares last 4 hours unless chosen otherwise, and tell the location within 1 km.
        open(activity, s(R.string.share_loc_duration_1_hour), s(R.string.share_loc_duration_4_hours))
        // The duration and precision choices are matched by text in every window, since they
        // appear outside the activity's main content.
        assertTrue(clickAnywhere(activity, s(R.string.share_loc_duration_4_hours)))
        assertTrue(clickAnywhere(activity, s(R.string.settings_location_done)))
        open(activity, s(R.string.settings_location_precision_exact), app.getString(R.string.settings_location_precision_kilometers, 1))
        assertTrue(clickAnywhere(activity, app.getString(R.string.settings_location_precision_kilometers, 1)))
        assertTrue(clickAnywhere(activity, s(R.string.settings_location_done)))
        // Both choices must be stored: a 1 000 m radius and the "FOUR_HOURS" duration.
        ColumbaStart.settle(5_000) { runBlocking { app.settingsRepository.locationPrecisionRadiusFlow.first() == 1_000 && app.settingsRepository.defaultSharingDurationFlow.first() == "FOUR_HOURS" } }
        assertEquals(1_000, runBlocking { app.settingsRepository.locationPrecisionRadiusFlow.first() })
        open(activity, Screen.Chats.title, "Bob")
        open(activity, "Bob", "where are you?")

        assertTrue(clickAnywhere(activity, s(R.string.messaging_share_location)))
        // Waits until the share sheet shows its start button in any window.
        ColumbaStart.settle(5_000) { s(R.string.quick_share_start_sharing) in textAnywhere(activity) }
        // The time just before the tap is the baseline against which the share's expiry is
        // measured.
        val startedAt = System.currentTimeMillis()
        assertTrue(clickAnywhere(activity, s(R.string.quick_share_start_sharing)))
        ColumbaStart.settle(5_000) { app.locationSharingManager.activeSessions.value.isNotEmpty() }
        assertTrue("sharing", app.locationSharingManager.activeSessions.value.isNotEmpty())
        // Simulates a GPS reading with 5 m accuracy, which the running share picks up and sends to
        // the peer.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 48.8566; longitude = 2.3522; accuracy = 5f })
        ColumbaStart.settle(10_000) { peer.messages.isNotEmpty() }
        val shared = peer.messages.first()
        // The expiry comes in seconds inside field 253 and is turned into milliseconds here.
        val expires = meta(shared.fields)["expires"]!!.asIntegerValue().toLong() * 1000
        // The expiry must fall within 60 s of four hours after the start: 14 400 000 ms, give or
        // take 60 000.
        assertTrue("expires $expires, started $startedAt", expires - startedAt in (4 * 3_600_000L - 60_000)..(4 * 3_600_000L + 60_000))
        val (latitude, longitude) = location(shared.fields)
        // Turns the degree offsets into metres, using 111 320 m per degree and scaling longitude
        // by cos(latitude). For example, 0.005° of latitude is about 557 m.
        val off = doubleArrayOf((latitude - 48.8566) * 111_320, (longitude - 2.3522) * 111_320 * Math.cos(Math.toRadians(48.8566)))
        // The sent point must be moved by at least 10 m yet stay within the 1 km radius, so it was
        // coarsened.
        assertTrue("${off.toList()} m off", Math.hypot(off[0], off[1]) in 10.0..1_000.0)

        // The action now stops the share, after confirming; the peer is told.
        ColumbaStart.settle(5_000) { s(R.string.messaging_stop_sharing) in descriptions(activity) }
        // The first tap only opens the confirmation dialog.
        assertTrue(clickAnywhere(activity, s(R.string.messaging_stop_sharing)))
        ColumbaStart.settle(5_000) { textAnywhere(activity).contains(s(R.string.messaging_stop_sharing_title)) }
        // Windows are read activity first, so the action comes first and the dialog's confirm
        // button with the same label is match 1.
        assertTrue(clickAnywhere(activity, s(R.string.messaging_stop_sharing), nth = 1))
        // Field 253 with a "cease" entry tells the peer the share has stopped.
        ColumbaStart.settle(10_000) { peer.messages.any { "cease" in meta(it.fields) } }
        assertTrue(peer.messages.any { "cease" in meta(it.fields) })
        assertTrue(app.locationSharingManager.activeSessions.value.isEmpty())
    }

    @Test
    fun callPrivacySwitchesAreStoredAndANonContactIsRefused() {
        val activity = started()
        // Opens Settings, waits for the voice section title, and taps it below to expand its
        // switches.
        open(activity, Screen.Settings.title, s(R.string.settings_voice_title))
        assertTrue(ScreenCapture.click(activity, s(R.string.settings_voice_title)))
        ColumbaStart.settle(2_000) { false }
        assertTrue(toggle(activity, s(R.string.settings_voice_contacts_only)))
        // Waits until ServiceSettingsAccessor also reports the setting, as well as the settings
        // flow.
        ColumbaStart.settle(5_000) { ServiceSettingsAccessor(app).isCallsFromContactsOnly() }
        assertTrue(runBlocking { app.settingsRepository.allowCallsFromContactsOnlyFlow.first() })
        assertTrue(ServiceSettingsAccessor(app).isCallsFromContactsOnly())

        // A stranger calls: it is answered busy and its link closed; nothing rings.
        fun refused(caller: RNS.Identity) {
            val (link, received) = dial(caller, CodecProfile.DEFAULT.code)
            ColumbaStart.settle(5_000) { link.status == RNS.Link.CLOSED }
            // The only signal sent back to the caller is STATUS_BUSY.
            assertEquals(listOf(Signalling.STATUS_BUSY), signals(received))
            assertEquals(RNS.Link.CLOSED, link.status)
            assertFalse(app.rnsTelephony.callState.value is CallState.Incoming)
        }
        // A fresh peer has never been added as a contact, so contacts-only refuses it.
        refused(Network.Peer(false).identity)

        // With calls not allowed at all, any caller is turned away the same way.
        assertTrue(toggle(activity, s(R.string.settings_voice_contacts_only)))
        // Contacts-only goes off first, so the second refusal depends only on calls being
        // disabled.
        assertTrue(toggle(activity, s(R.string.settings_voice_allow_calls)))
        // Both stored values must change before the stranger dials again.
        ColumbaStart.settle(5_000) { !runBlocking { app.settingsRepository.allowVoiceCallsFlow.first() } && !ServiceSettingsAccessor(app).isCallsFromContactsOnly() }
        assertFalse(runBlocking { app.settingsRepository.allowVoiceCallsFlow.first() })
        // Gives the changed settings a further second to settle before the next dial.
        ColumbaStart.settle(1_000) { false }
        refused(Network.Peer(false).identity)
    }

    /** Bob's node: its lxmf.delivery destination (announced with his name) and its lxst.telephony one. */
    private class Bob {
        /**
         * Bob's delivery destination, announced with his name so the app can name him.
         */
        val peer = Network.Peer(false).also { it.announce("Bob".toByteArray()) }
        /**
         * A second destination on the same identity with aspects lxst and telephony. Announcing it
         * lets the app reach it, and the call goes there.
         */
        val phone = Network.Peer(peer.identity, false, "lxst", "telephony").also { it.announce("Bob".toByteArray()) }
        /**
         * The hex delivery hash, which keys Bob's conversation.
         */
        val hash: String get() = peer.destination.hexhash
    }

    /** The signals in the call frames {0: [signal, ...]} among [packets]. */
    private fun signals(packets: List<ByteArray>): List<Int> =
        packets.flatMap { data ->
            runCatching { MessagePack.newDefaultUnpacker(data).unpackValue().asMapValue().map() }.getOrNull().orEmpty()
                .filterKeys { it.asIntegerValue().toInt() == 0 }.values.flatMap { v -> v.asArrayValue().map { it.asIntegerValue().toInt() } }
        }

    /** A call frame carrying [signals]. */
    private fun frame(vararg signals: Int): ByteArray =
        MessagePack.newDefaultBufferPacker().apply { packMapHeader(1).packInt(0).packArrayHeader(signals.size); signals.forEach { packInt(it) } }.toByteArray()

    /** [caller] links to the app's telephony destination, identifies itself and asks to ring with [profile]: the link, and what arrives on it. */
    private fun dial(caller: RNS.Identity, profile: Int): Pair<RNS.Link, List<ByteArray>> {
        // Bob's delivery and telephony destinations share one identity, so recalling it from the
        // app's delivery hash gives the identity behind its telephony destination.
        val link = RNS.Link(RNS.Destination(RNS.Identity.recall(appDeliveryHash()), RNS.Destination.OUT, RNS.Destination.SINGLE, "lxst", "telephony"))
        // A CopyOnWriteArrayList, because the packet callback adds from the stack's thread while
        // the test reads.
        val received = java.util.concurrent.CopyOnWriteArrayList<ByteArray>()
        // Each packet's payload is copied into the list as a Kotlin byte array.
        link.set_packet_callback({ data: PyObject, _: PyObject -> received += data.toJava(ByteArray::class.java) })
        // The link identifies the caller before sending anything, so the app can judge the caller
        // by identity.
        link.identify(caller)
        // The first frame carries just the profile code as its signal, asking the app to ring at
        // that profile.
        RNS.Packet(link, frame(profile)).send()
        return link to received
    }

    /**
     * Counts packets whose map has key 1; signal frames use key 0, so only audio frames are
     * counted.
     */
    private fun audioFrames(packets: List<ByteArray>): Int =
        packets.count { data -> runCatching { MessagePack.newDefaultUnpacker(data).unpackValue().asMapValue().map() }.getOrNull().orEmpty().keys.any { it.asIntegerValue().toInt() == 1 } }

    /** The one call in this app's history. */
    private fun historyRow() = runBlocking { DatabaseModule.provideColumbaDatabase(app).callHistoryDao().getAllForIdentity(app.identityRepository.getActiveIdentitySync()!!.identityHash) }.single()

    @Test
    fun callFromAConversationGoesAtTheChosenProfileWhichTheChipHistoryAndPeerFollow() {
        val activity = started()
        val bob = Bob()
        var inbound: RNS.Link? = null
        // Records the link the app opens to Bob's phone, so Bob can signal back on it.
        bob.phone.destination.set_link_established_callback({ l: PyObject -> inbound = PyObject.unwrap(l) as RNS.Link })
        runBlocking { app.conversationRepository.saveMessage(bob.hash, "Bob", Message("c1", bob.hash, "call me", 1_000, isFromMe = false, status = "delivered"), null) }
        open(activity, "Bob", "call me")

        assertTrue(clickAnywhere(activity, s(R.string.messaging_voice_call)))
        val veryLow = s(CodecProfile.BANDWIDTH_VERY_LOW.labelRes)
        // The codec picker appears first; the call starts only after a profile is confirmed.
        ColumbaStart.settle(10_000) { veryLow in textAnywhere(activity) }
        assertTrue(textAnywhere(activity).toString(), clickAnywhere(activity, veryLow))
        // A short pause lets the selection register before confirming.
        ColumbaStart.settle(500) { false }
        assertTrue(clickAnywhere(activity, s(R.string.codec_selection_confirm)))
        // The chosen profile's code must appear among the signals Bob's phone received.
        ColumbaStart.settle(15_000) { CodecProfile.BANDWIDTH_VERY_LOW.code in signals(bob.phone.received) }
        assertTrue("peer got ${signals(bob.phone.received)}", CodecProfile.BANDWIDTH_VERY_LOW.code in signals(bob.phone.received))
        // The link is the app's own: it identified itself with its identity.
        assertArrayEquals(RNS.Identity.recall(appDeliveryHash()).hash, inbound!!.get_remote_identity().hash)

        // Bob rings and answers: the call screen's chip and the call's history row show the profile it runs at.
        assertTrue(RNS.Packet(inbound, frame(Signalling.STATUS_RINGING)).send())
        // Bob signals ringing, then established, on the app's link.
        assertTrue(RNS.Packet(inbound, frame(Signalling.STATUS_ESTABLISHED)).send())
        // The call becomes active, and the chip shows the very-low profile.
        ColumbaStart.settle(10_000) { app.rnsTelephony.callState.value is CallState.Active && veryLow in textAnywhere(activity) }
        assertTrue(textAnywhere(activity).toString(), "Bob" in textAnywhere(activity) && veryLow in textAnywhere(activity))
        // The history row stores the profile code the call runs at.
        assertEquals(CodecProfile.BANDWIDTH_VERY_LOW.code, historyRow().codecProfileCode)

        // Switched during the call, the profile reaches Bob too.
        assertTrue(clickAnywhere(activity, veryLow))
        val high = s(CodecProfile.QUALITY_HIGH.labelRes)
        ColumbaStart.settle(5_000) { high in textAnywhere(activity) }
        assertTrue(clickAnywhere(activity, high))
        // Waits until Bob gets the high-quality code and the chip no longer shows very low.
        ColumbaStart.settle(10_000) { CodecProfile.QUALITY_HIGH.code in signals(bob.phone.received) && veryLow !in textAnywhere(activity) }
        assertTrue("peer got ${signals(bob.phone.received)}", CodecProfile.QUALITY_HIGH.code in signals(bob.phone.received))
        assertTrue(textAnywhere(activity).toString(), high in textAnywhere(activity))
    }

    @Test
    fun incomingCallNotificationNamesTheCaller() {
        started()
        val bob = Bob()
        val announces = DatabaseModule.provideColumbaDatabase(app).announceDao()
        // Waits until Bob's telephony announce is stored, so the caller can be named.
        ColumbaStart.settle(10_000) { runBlocking { announces.getAnnounce(bob.phone.destination.hexhash) } != null }
        // The user has left the app: the call rings in its notification.
        ColumbaStart.launched.pause().stop().destroy()
        dial(bob.peer.identity, CodecProfile.DEFAULT.code)
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The text line of the incoming-call notification, or null until it is posted.
        fun caller() = notifications.getNotification(CallNotificationHelper.INCOMING_CALL_NOTIFICATION_ID)?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString()
        ColumbaStart.settle(10_000) { caller() != null }
        assertEquals("Bob", caller())
    }

    @Test
    fun correctedHashIsCalledAndAFailedCallEndsAndLeavesTheCallScreen() {
        val activity = started()
        open(activity, s(R.string.new_call_title), s(R.string.new_call_find_by_identity_hash))
        // The second open waits until the start-call button is shown.
        open(activity, s(R.string.new_call_find_by_identity_hash), s(R.string.new_call_start_call))
        // type fills the first editable field, the hash input here.
        assertTrue(ScreenCapture.type(activity, "not a hash"))
        ColumbaStart.settle(1_000) { false }
        assertTrue(clickAnywhere(activity, s(R.string.new_call_start_call)))
        // Invalid input shows the code INVALID_IDENTITY_HASH on screen.
        ColumbaStart.settle(5_000) { "INVALID_IDENTITY_HASH" in textAnywhere(activity) }
        assertTrue(textAnywhere(activity).toString(), "INVALID_IDENTITY_HASH" in textAnywhere(activity))

        // Nobody answers at this identity: the call fails, ends, and the screen goes.
        assertTrue(ScreenCapture.type(activity, "ab".repeat(16)))
        // The pause lets the new text register before starting the call.
        ColumbaStart.settle(1_000) { false }
        assertTrue(clickAnywhere(activity, s(R.string.new_call_start_call)))
        // The call screen shows up, recognised by its end-call description.
        ColumbaStart.settle(10_000) { s(R.string.call_end_call_content_description) in descriptions(activity) }
        assertTrue(s(R.string.call_end_call_content_description) in descriptions(activity))
        // The call is given up to 20 s to fail, end and close its screen.
        ColumbaStart.settle(20_000) { s(R.string.call_end_call_content_description) !in descriptions(activity) }
        assertFalse("still on the call screen", s(R.string.call_end_call_content_description) in descriptions(activity))
        // After the failed call, the find-by-identity-hash screen is shown again.
        assertTrue(textAnywhere(activity).toString(), s(R.string.new_call_find_by_identity_hash) in textAnywhere(activity))
    }

    @Test
    fun callAnsweredAtItsProfileAndPushToTalkSendsOnlyWhileTalking() {
        val activity = started()
        val bob = Bob()
        // The device has no ringtone: the call still rings, with the app's own tone on the speaker.
        val rang = java.util.concurrent.atomic.AtomicBoolean()
        // Marks the call as ringing only when some written audio byte is nonzero, so silent
        // buffers do not count.
        val speaker = ShadowAudioTrack.OnAudioDataWrittenListener { _, data, _ -> if (data.any { it != 0.toByte() }) rang.set(true) }
        // Added before dialing, so the ringtone's first buffers are heard.
        ShadowAudioTrack.addAudioDataListener(speaker)
        // Bob calls: his link identifies him and asks to ring with a profile.
        val (_, received) = dial(bob.peer.identity, CodecProfile.QUALITY_HIGH.code)
        // Waits until both the answer button and a nonzero tone have appeared.
        ColumbaStart.settle(10_000) { s(R.string.call_answer) in descriptions(activity) && rang.get() }
        // Removed after ringing, so later call audio does not touch the flag.
        ShadowAudioTrack.removeAudioDataListener(speaker)
        assertTrue("rings", rang.get())
        // The caller is named, not shown as a hash.
        assertTrue(textAnywhere(activity).toString(), "Bob" in textAnywhere(activity))
        assertTrue(clickAnywhere(activity, s(R.string.call_answer)))
        ColumbaStart.settle(10_000) { app.rnsTelephony.callState.value is CallState.Active && s(R.string.call_mode_ptt) in textAnywhere(activity) }
        // Answered at the profile Bob asked for: the chip and the call's history row show it.
        val high = s(CodecProfile.QUALITY_HIGH.labelRes)
        ColumbaStart.settle(5_000) { high in textAnywhere(activity) }
        assertTrue(textAnywhere(activity).toString(), high in textAnywhere(activity))
        // The history row records an incoming call at Bob's requested profile.
        assertEquals("INCOMING" to CodecProfile.QUALITY_HIGH.code, historyRow().let { it.direction to it.codecProfileCode })
        // Before push-to-talk, the call sends audio continuously.
        ColumbaStart.settle(10_000) { audioFrames(received) > 0 }
        assertTrue("duplex sends", audioFrames(received) > 0)

        // Switches the call to push-to-talk.
        assertTrue(clickAnywhere(activity, s(R.string.call_mode_ptt)))
        ColumbaStart.settle(5_000) { s(R.string.call_ptt_talk) in textAnywhere(activity) }
        // This pause lets frames already in flight arrive before the counting starts.
        ColumbaStart.settle(500) { false }
        // Counts audio frames arriving during a wait of ms milliseconds.
        fun sentWithin(ms: Long): Int {
            val before = audioFrames(received)
            ColumbaStart.settle(ms) { false }
            return audioFrames(received) - before
        }
        // Not talking, no audio frames may arrive.
        assertEquals("silent until talking", 0, sentWithin(1_000))
        assertTrue(clickAnywhere(activity, s(R.string.call_ptt_talk)))
        ColumbaStart.settle(3_000) { s(R.string.call_ptt_release) in textAnywhere(activity) }
        // While talking, at least one audio frame must arrive within a second.
        assertTrue("talking, it sends", sentWithin(1_000) > 0)
        assertTrue(clickAnywhere(activity, s(R.string.call_ptt_release)))
        ColumbaStart.settle(3_000) { s(R.string.call_ptt_talk) in textAnywhere(activity) }
        // After release, a pause drains frames already sent before silence is checked.
        ColumbaStart.settle(500) { false }
        assertEquals("released, silent again", 0, sentWithin(1_000))
    }

    @Test
    fun groupHostGetsTheLocationAndRequests() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = started()
        val hana = Network.Peer(false)
        assertTrue(hana.announce("Hana".toByteArray()))
        // Adds Hana as a contact with her public key, so she can be chosen as the group host.
        runBlocking { app.contactRepository.addContactManually(hana.destination.hexhash, hana.identity.get_public_key(), "Hana") }
        open(activity, Screen.Settings.title, s(R.string.settings_location_group_title))
        assertTrue(ScreenCapture.click(activity, s(R.string.settings_location_group_title)))
        // The host row's label, filled with the "none" text while no host is set.
        val none = app.getString(R.string.settings_location_group_host, s(R.string.settings_location_group_host_none))
        ColumbaStart.settle(5_000) { none in textAnywhere(activity) }
        assertTrue(clickAnywhere(activity, none))
        ColumbaStart.settle(5_000) { "Hana" in textAnywhere(activity) }
        assertTrue(textAnywhere(activity).toString(), clickAnywhere(activity, "Hana"))
        val manager = app.telemetryCollectorManager
        // The chosen host's address must reach the telemetry collector manager.
        ColumbaStart.settle(5_000) { manager.collectorAddress.value == hana.destination.hexhash }
        assertEquals(hana.destination.hexhash, manager.collectorAddress.value)
        // With location sharing off the group gets nothing, and the card says so.
        assertTrue(toggle(activity, s(R.string.settings_location_group_send)))
        // With location sharing still off, the card shows the hint instead of enabling sending.
        ColumbaStart.settle(5_000) { s(R.string.location_sharing_off_group_hint) in textAnywhere(activity) }
        assertTrue(textAnywhere(activity).toString(), s(R.string.location_sharing_off_group_hint) in textAnywhere(activity))
        assertFalse(manager.isEnabled.value)
        // Turns location sharing on, then flips the group send switch again.
        assertTrue(ScreenCapture.click(activity, s(R.string.settings_location_title)))
        ColumbaStart.settle(2_000) { false }
        assertTrue(toggle(activity, s(R.string.settings_location_enabled)))
        ColumbaStart.settle(5_000) { runBlocking { app.settingsRepository.locationSharingEnabledFlow.first() } }
        assertTrue(toggle(activity, s(R.string.settings_location_group_send)))
        // With sharing on, the manager becomes enabled.
        ColumbaStart.settle(5_000) { manager.isEnabled.value }
        assertTrue(manager.isEnabled.value)
        // Send now before the device knows where it is says so.
        assertTrue(clickAnywhere(activity, s(R.string.settings_location_group_send_now)))
        // Send-now without any position yet shows the no-location text.
        ColumbaStart.settle(5_000) { s(R.string.settings_location_group_no_location) in textAnywhere(activity) }
        assertTrue(textAnywhere(activity).toString(), s(R.string.settings_location_group_no_location) in textAnywhere(activity))

        // The device reports a fix once the manager listens (it starts listening just after the switch is stored).
        val gps = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // The reading is simulated again on each poll, so one sent before the manager starts
        // listening is not the only one.
        ColumbaStart.settle(5_000) {
            gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 60.17; longitude = 24.94; accuracy = 5f })
            manager.locationTracker.lastLocation != null
        }
        // Checks whether any message Hana received has field key n, keys compared in string form.
        fun field(n: Int) = hana.messages.any { m -> m.fields.orEmpty().keys.any { it.toString() == "$n" } }
        assertTrue(clickAnywhere(activity, s(R.string.settings_location_group_send_now)))
        // Field 2 carries the location, and the screen confirms it was sent.
        ColumbaStart.settle(10_000) { field(2) && s(R.string.settings_location_group_sent) in textAnywhere(activity) }
        assertTrue("location sent to the host", field(2))
        assertTrue(textAnywhere(activity).toString(), s(R.string.settings_location_group_sent) in textAnywhere(activity))
        assertTrue(clickAnywhere(activity, s(R.string.settings_location_group_request_now)))
        // Field 9 carries the request.
        ColumbaStart.settle(10_000) { field(9) }
        assertTrue("request sent to the host", field(9))
    }

    @Test
    fun groupHostAnswersAPeersRequestWithItsLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = started()
        val kai = Network.Peer(false)
        assertTrue(kai.announce("Kai".toByteArray()))
        open(activity, Screen.Settings.title, s(R.string.settings_location_group_title))
        assertTrue(ScreenCapture.click(activity, s(R.string.settings_location_group_title)))
        ColumbaStart.settle(2_000) { false }
        // Turns on host mode, which the stack's collector flag must follow.
        assertTrue(toggle(activity, s(R.string.settings_location_host_mode)))
        // Polls the Python stack's own collector flag until it is set.
        ColumbaStart.settle(5_000) { com.chaquo.python.modules.EventBridge.collector_enabled }
        assertTrue(runBlocking { app.settingsRepository.telemetryHostModeEnabledFlow.first() })
        assertTrue("the stack collects", com.chaquo.python.modules.EventBridge.collector_enabled)

        // The host learns where it is, then a group member asks (field 9, command 1): the answer carries that location.
        val gps = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // Simulates a position again on each poll until the tracker has one.
        ColumbaStart.settle(5_000) {
            gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 59.33; longitude = 18.07; accuracy = 5f })
            app.telemetryCollectorManager.locationTracker.lastLocation != null
        }
        // One more second passes before the requests are sent.
        ColumbaStart.settle(1_000) { false }
        // A stranger the host cannot answer (it never announced) asks first; Kai is still answered.
        val ask = mapOf<Any, Any>(9 to listOf(mapOf(1 to listOf(null, false))))
        // The stranger never announced, so the host cannot reply to it.
        assertTrue(Network.Peer(false).send_lxmf(appDeliveryHash(), "", "", ask))
        // Kai's request, sent after the stranger's, must still be answered.
        assertTrue(kai.send_lxmf(appDeliveryHash(), "", "", ask))
        // The answer is Kai's first received message with field 2.
        fun answer() = kai.messages.firstOrNull { m -> m.fields.orEmpty().keys.any { it.toString() == "2" } }
        ColumbaStart.settle(10_000) { answer() != null }
        val (latitude, longitude) = location(answer()?.fields)
        // The answer carries the host's reported position.
        assertEquals(59.33, latitude, 1e-6)
        assertEquals(18.07, longitude, 1e-6)
    }

    @Test
    fun callHistoryListsTheCallAndOpensThePeerAndCallsAgain() {
        val activity = started()
        val bob = Bob()
        var links = 0
        // Counts the links opened to Bob's phone, one per call attempt.
        bob.phone.destination.set_link_established_callback({ _: PyObject -> links++ })
        runBlocking { app.conversationRepository.saveMessage(bob.hash, "Bob", Message("h1", bob.hash, "ring me", 1_000, isFromMe = false, status = "delivered"), null) }
        open(activity, "Bob", "ring me")
        val endCall = s(R.string.call_end_call_content_description)
        assertTrue(clickAnywhere(activity, s(R.string.messaging_voice_call)))
        ColumbaStart.settle(10_000) { s(R.string.codec_selection_confirm) in textAnywhere(activity) }
        assertTrue(clickAnywhere(activity, s(R.string.codec_selection_confirm)))
        // Exactly one link, and the call screen is shown.
        ColumbaStart.settle(15_000) { links == 1 && endCall in descriptions(activity) }
        assertEquals(1, links)
        assertTrue(clickAnywhere(activity, endCall))
        // Waits until the call screen closes and Bob's conversation is back.
        ColumbaStart.settle(15_000) { endCall !in descriptions(activity) && "ring me" in textAnywhere(activity) }
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        // Back returns to the chat list before Calls opens.
        ColumbaStart.settle(2_000) { false }

        // The Calls list shows the call by its peer; its details lead to the peer's node and call again.
        open(activity, s(R.string.chats_segment_calls), "Bob")
        // The Calls list names the call by its peer.
        open(activity, "Bob", s(R.string.call_details_view_peer))
        open(activity, s(R.string.call_details_view_peer), s(R.string.announce_node_details_title))
        assertTrue(textAnywhere(activity).toString(), "Bob" in textAnywhere(activity))
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        // Back from the node screen returns to the call details.
        ColumbaStart.settle(2_000) { s(R.string.call_details_call_again) in textAnywhere(activity) }
        assertTrue(clickAnywhere(activity, s(R.string.call_details_call_again)))
        // Calling again opens a second link.
        ColumbaStart.settle(15_000) { links == 2 && endCall in descriptions(activity) }
        assertEquals("called again", 2, links)
        // Ended, the call leaves the details; Block there blocks the peer's identity.
        assertTrue(clickAnywhere(activity, endCall))
        // After the call ends, the details screen with Block shows again.
        ColumbaStart.settle(15_000) { s(R.string.messaging_block_user) in textAnywhere(activity) }
        assertTrue(textAnywhere(activity).toString(), clickAnywhere(activity, s(R.string.messaging_block_user)))
        // Bob's identity hash in lowercase hex, the form the blocked-peer rows are checked in.
        val identity = bob.peer.identity.hash.joinToString("") { "%02x".format(it) }
        val blocked = DatabaseModule.provideColumbaDatabase(app).blockedPeerDao()
        // Waits until a blocked row for Bob's identity exists under the active identity.
        ColumbaStart.settle(10_000) { runBlocking { blocked.getBlockedPeersList(app.identityRepository.getActiveIdentitySync()!!.identityHash) }.any { it.peerIdentityHash == identity } }
        assertTrue(runBlocking { blocked.getBlockedPeersList(app.identityRepository.getActiveIdentitySync()!!.identityHash) }.any { it.peerIdentityHash == identity })

        // Delete, confirmed, removes this ended call (a tombstone remembers it) and leaves the details; the other call stays.
        assertTrue(clickAnywhere(activity, s(R.string.call_details_delete)))
        // Delete asks for confirmation first.
        ColumbaStart.settle(5_000) { s(R.string.call_details_delete_title) in textAnywhere(activity) }
        assertTrue(clickAnywhere(activity, s(R.string.delete)))
        val db = DatabaseModule.provideColumbaDatabase(app)
        val me = runBlocking { app.identityRepository.getActiveIdentitySync()!!.identityHash }
        // The deletion tombstones recorded for the active identity.
        fun deleted() = runBlocking { db.callHistoryDeletionDao().getAllForIdentity(me) }
        // Waits for exactly one tombstone and for the details screen to close.
        ColumbaStart.settle(10_000) { deleted().size == 1 && s(R.string.call_details_call_again) !in textAnywhere(activity) }
        assertEquals(1, deleted().size)
        val left = runBlocking { db.callHistoryDao().getAllForIdentity(me) }
        assertEquals(1, left.size)
        // The remaining history row is the other call attempt, not the deleted one.
        assertTrue(left.single().callAttemptId != deleted().single().callAttemptId)
        assertFalse(textAnywhere(activity).toString(), s(R.string.call_details_call_again) in textAnywhere(activity))
    }

    /** Taps [label] (in any window) and waits for [shown]. */
    private fun open(activity: Activity, label: String, shown: String) {
        // The label may be text or a description; it is then tapped in whichever window shows it.
        ColumbaStart.settle(10_000) { label in textAnywhere(activity) || label in descriptions(activity) }
        assertTrue("no $label in ${textAnywhere(activity)}", clickAnywhere(activity, label))
        // Up to 10 s are allowed for the target text to appear.
        ColumbaStart.settle(10_000) { shown in textAnywhere(activity) }
        assertTrue("$label opened: ${textAnywhere(activity)}", shown in textAnywhere(activity))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun bindServicesInProcess() = ColumbaStart.bindServicesInProcess()

        /** Field 253 (expiry, cease) of a telemetry message, by name. */
        fun meta(fields: Map<Any, Any>?): Map<String, org.msgpack.value.Value> {
            // Finds field 253 by the string form of its key and expects a byte array; anything
            // else gives an empty map.
            val bytes = fields?.entries?.firstOrNull { it.key.toString() == "253" }?.value as? ByteArray ?: return emptyMap()
            // Field 253 unpacks as a map with string keys, such as "expires" or "cease".
            return MessagePack.newDefaultUnpacker(bytes).unpackValue().asMapValue().map().entries.associate { it.key.asStringValue().asString() to it.value }
        }

        /** Latitude and longitude of the location (field 2) in a telemetry message. */
        fun location(fields: Map<Any, Any>?): List<Double> {
            // Fails the test, printing the fields, when no field 2 byte array exists.
            val bytes = fields?.entries?.firstOrNull { it.key.toString() == "2" }?.value as? ByteArray ?: error("no location in $fields")
            // Unpacks the sensor map and takes the entry keyed by SID_LOCATION.
            val sensor = MessagePack.newDefaultUnpacker(bytes).unpackValue().asMapValue().map()
                .entries.first { it.key.asIntegerValue().toInt() == TelemeterCodec.SID_LOCATION }.value.asArrayValue()
            // Reads the first 4 bytes of each of the first two elements as a big-endian int and
            // divides by one million. For example, 59 330 000 becomes 59.33.
            return (0..1).map { java.nio.ByteBuffer.wrap(sensor[it].asBinaryValue().asByteArray()).int / 1e6 }
        }

        /** Compose roots of every window (the activity's, dialogs', sheets'), in the order they opened. */
        private fun all(node: SemanticsNode): List<SemanticsNode> = ScreenCapture.tree(node)

        /**
         * Reads text from every window; the activity is ignored.
         */
        fun textAnywhere(@Suppress("UNUSED_PARAMETER") activity: Activity): List<String> = ScreenCapture.windowText()

        /**
         * Collects content descriptions from the unmerged nodes of every window, in window order.
         */
        fun descriptions(activity: Activity): List<String> =
            ScreenCapture.windows().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }.flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

        /** Taps the [nth] clickable element in any window that shows [label] as text or description. */
        fun clickAnywhere(@Suppress("UNUSED_PARAMETER") activity: Activity, label: String, nth: Int = 0): Boolean =
            ScreenCapture.tap(ScreenCapture.clickable(ScreenCapture.windows(), label).getOrNull(nth))

        /** Flips the switch in the row labelled [label] (the switch level with the label). */
        fun toggle(activity: Activity, label: String): Boolean {
            // Uses unmerged nodes, so the label and the switch are separate nodes.
            val nodes = ScreenCapture.windows().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            // Returns false when no node's text equals the label.
            val text = nodes.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } } ?: return false
            // Positions, not clipped bounds: the row may lie outside the scrolled part of the screen.
            val y = text.positionInRoot.y + text.size.height / 2
            // Picks the first toggleable, clickable node whose vertical span holds the label's
            // centre. For a label at y 400 with height 40, the centre is 420, and a switch
            // spanning 396 to 444 matches.
            val switch = nodes.firstOrNull { SemanticsProperties.ToggleableState in it.config && SemanticsActions.OnClick in it.config && y in it.positionInRoot.y..it.positionInRoot.y + it.size.height } ?: return false
            // Invokes the switch's click action; returns false when it has none.
            return switch.config[SemanticsActions.OnClick].action?.invoke() ?: false
        }
    }
}
