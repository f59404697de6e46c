/*
 * Stores an identity, four interfaces and a negative autoconnect count, marks the device as on
 * Wi-Fi, and loads the startup config through StartupConfigLoader. The InterfaceTransportObserver
 * reads the current transport from the shadowed ConnectivityManager. The loader then leaves out
 * interfaces limited to another transport and interfaces that are disabled. The loaded result also
 * carries the active identity and both the effective and the saved autoconnect counts.
 * toReticulumConfig is checked to take its identity file path and enabled interfaces from that
 * result.
 */
package network.columba.app.startup

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import network.columba.app.data.database.InterfaceDatabase
import network.columba.app.data.db.entity.LocalIdentityEntity
import network.columba.app.data.repository.CustomThemeRepository
import network.columba.app.data.repository.TestInstall
import network.columba.app.repository.InterfaceRepository
import network.columba.app.repository.SettingsRepository
import network.columba.app.rns.api.RnsTransportAdmin
import network.columba.app.rns.api.model.InterfaceConfig
import network.columba.app.rns.api.model.NetworkRestriction
import network.columba.app.service.manager.InterfaceTransportObserver
import network.columba.app.testing.fake
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StartupConfigLoaderTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val install = TestInstall()
    private val db = install.db
    /**
     * The interfaces live in their own in-memory InterfaceDatabase, apart from the TestInstall
     * database that holds identities and settings.
     */
    private val interfaceDb = Room.inMemoryDatabaseBuilder(context, InterfaceDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun tearDown() {
        db.close()
        interfaceDb.close()
    }

    @Test
    fun savedInterfacesAndSettingsAreReadBackForTheCurrentTransport() {
        val identities = install.identities
        val interfaces = InterfaceRepository(interfaceDb.interfaceDao())
        val settings = SettingsRepository(context, CustomThemeRepository(db.customThemeDao()))
        val home = InterfaceConfig.TCPClient(name = "Home", targetHost = "10.0.0.2", targetPort = 4242)
        val wifiOnly = InterfaceConfig.AutoInterface(name = "LAN", networkRestriction = NetworkRestriction.WIFI_ONLY)
        val cellularOnly = InterfaceConfig.TCPClient(name = "Mobile", targetHost = "10.0.0.3", targetPort = 4242, networkRestriction = NetworkRestriction.CELLULAR_ONLY)
        runBlocking {
            // This identity is marked active and points at the identity file "/id", which later
            // appears in the Reticulum config.
            db.localIdentityDao().insert(LocalIdentityEntity("me", "Me", "ff".repeat(16), "/id", createdTimestamp = 1, isActive = true))
            // "Off" is a copy of Home with enabled set to false, so it differs from Home only in
            // its name and in being disabled.
            listOf(home, wifiOnly, cellularOnly, home.copy(name = "Off", enabled = false)).forEach { interfaces.insertInterface(it) }
            // A negative count is saved so the test can tell the saved value from the effective
            // one.
            settings.saveAutoconnectDiscoveredCount(-3)
        }
        // The device is on Wi-Fi.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        // The shadowed capabilities carry only TRANSPORT_WIFI and are attached to the active
        // network before the observer is built.
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        val observer = InterfaceTransportObserver(context, interfaces, fake<RnsTransportAdmin>())
        val loaded = runBlocking { StartupConfigLoader(interfaces, identities, settings, observer).loadConfig() }

        // The cellular-only and the disabled interface stay out.
        assertEquals(listOf("Home", "LAN"), loaded.interfaces.map { it.name }.sorted())
        assertEquals("me", loaded.identity?.identityHash)
        // The saved -3 is not used as it is; the effective count for discovered interfaces comes
        // out as 0.
        assertEquals(0, loaded.autoconnectDiscoveredInterfaces)
        assertEquals(-3, loaded.savedAutoconnectCount)
        // The second argument is null; the checks cover only the identity path and the interface
        // list.
        val config = loaded.toReticulumConfig("/data/rns", null)
        assertEquals("/id", config.identityFilePath)
        assertEquals(loaded.interfaces, config.enabledInterfaces)
    }
}
