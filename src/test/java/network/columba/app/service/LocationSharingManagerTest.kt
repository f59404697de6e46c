/*
 * Feeds location telemetry to a LocationSharingManager through a fake RnsTelemetry, whose every
 * call returns the same shared flow. It checks that a peer's fix is stored and that a later cease
 * message from that peer removes it. The manager is built without keeping a reference, and the
 * test waits until it subscribes before emitting anything. Storage happens on a background IO
 * scope, so each database check polls with eventually. TestInstall supplies the database and the
 * identity repository, and the scope is cancelled before the database closes.
 */
package network.columba.app.service

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.columba.app.data.repository.CustomThemeRepository
import network.columba.app.data.repository.TestInstall
import network.columba.app.repository.SettingsRepository
import network.columba.app.rns.api.RnsLxmf
import network.columba.app.rns.api.RnsTelemetry
import network.columba.app.rns.api.model.LocationTelemetry
import network.columba.app.testing.eventually
import network.columba.app.testing.fake
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocationSharingManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val install = TestInstall()
    private val db = install.db
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * This shared flow has no replay or buffer, so a value emitted while nobody is subscribed is
     * dropped at once.
     */
    private val locations = MutableSharedFlow<LocationTelemetry>()

    @After
    fun tearDown() {
        scope.cancel()
        db.close()
    }

    @Test
    fun peersLocationIsStoredUntilThePeerStopsSharing() {
        val identities = install.identities
        // No reference is kept; the only sign that the manager is running is its subscription to
        // the locations flow.
        LocationSharingManager(
            context,
            fake<RnsLxmf>(),
            fake<RnsTelemetry> { _, _ -> locations },
            db.receivedLocationDao(),
            SettingsRepository(context, CustomThemeRepository(db.customThemeDao())),
            identities,
            scope,
        )
        // This waits until the manager collects; without it the first emit could be lost.
        runBlocking { locations.subscriptionCount.first { it > 0 } }
        // The fix sits at latitude 52.5 and longitude 13.4, with accuracy 8 and timestamp 1000,
        // for sender "peer".
        runBlocking { locations.emit(LocationTelemetry(52.5, 13.4, 8f, 1_000L, sourceHash = "peer")) }
        // The read runs inside eventually because the write happens on the IO scope.
        assertTrue(eventually { runBlocking { db.receivedLocationDao().getLatestForSender("peer") } != null })
        assertEquals(52.5, runBlocking { db.receivedLocationDao().getLatestForSender("peer") }!!.latitude, 0.0)
        // A cease message from the same sender, marked with isCeaseMessage, is expected to delete
        // the stored fix rather than store zero coordinates.
        runBlocking { locations.emit(LocationTelemetry(0.0, 0.0, 0f, 2_000L, isCeaseMessage = true, sourceHash = "peer")) }
        assertTrue(eventually { runBlocking { db.receivedLocationDao().getLatestForSender("peer") } == null })
    }
}
