/*
 * Writes hand-written Parcelables and parcel helpers into a real Android Parcel under Robolectric,
 * then checks that what is read back equals what was written. roundTrip writes the value, appends
 * a marker, rewinds and reads through the type's CREATOR, then requires the marker to come next. A
 * reader that consumes too few or too many bytes therefore fails, even when the object it built
 * compares equal. CallStateParcel is checked separately because it writes a nullable state through
 * static write and read helpers instead of a CREATOR.
 */
package network.columba.app.rns.api.model

import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import network.columba.app.rns.api.RnsError
import network.columba.app.rns.ipc.CallStateParcel
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The hand-written wire formats: what one process writes, the other reads back unchanged. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParcelRoundTripTest {
    /**
     * The creator is typed out T, so a sealed base's CREATOR, such as RnsError.CREATOR, can read
     * back whichever subclass was written.
     */
    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<out T>): T {
        val p = Parcel.obtain()
        try {
            value.writeToParcel(p, 0)
            p.writeInt(0x5EA1) // a trailing marker shows that the reader consumed exactly what was written
            // Rewinds to the start so reading begins at the first field written.
            p.setDataPosition(0)
            return creator.createFromParcel(p).also { assertEquals(0x5EA1, p.readInt()) }
        } finally {
            // recycle sits in finally, so the parcel goes back to the pool even when an assertion
            // inside fails.
            p.recycle()
        }
    }

    @Test
    fun sealedTypesKeepTheirSubclassAndFields() {
        // Objects without fields and subclasses with fields both go through the base CREATOR and
        // must come back as the same subclass.
        listOf(RnsError.BackendNotReady, RnsError.IdentityNotFound("ab"), RnsError.Generic("boom", "java.io.IOException"))
            .forEach { assertEquals(it, roundTrip(it, RnsError.CREATOR)) }
        listOf(NetworkStatus.READY, NetworkStatus.SHUTDOWN, NetworkStatus.ERROR("no route"))
            .forEach { assertEquals(it, roundTrip(it, NetworkStatus.CREATOR)) }
        val propagation = AnnounceEvent.PropagationNodeAnnounce("aa", null, null, byteArrayOf(7), "Relay", 3, 5L)
        val back = roundTrip(propagation, AnnounceEvent.CREATOR) as AnnounceEvent.PropagationNodeAnnounce
        // A ByteArray field is compared by reference in a data class's equals, so appData is
        // nulled on both copies before the rest is compared. Its content is compared on the next
        // line.
        assertEquals(propagation.copy(appData = null), back.copy(appData = null))
        assertArrayEquals(byteArrayOf(7), back.appData)
    }

    @Test
    fun destinationAndIdentityCarryKeysAndEnums() {
        val identity = Identity(byteArrayOf(1), byteArrayOf(2, 3), byteArrayOf(4))
        val destination = Destination(byteArrayOf(9), "09", identity, Direction.OUT, DestinationType.SINGLE, "lxmf", listOf("delivery"))
        assertEquals(destination, roundTrip(destination, Destination.CREATOR))
        // A public-only identity, with a null privateKey, must read back still null.
        assertEquals(identity.copy(privateKey = null), roundTrip(identity.copy(privateKey = null), Identity.CREATOR))
    }

    @Test
    fun everyInterfaceConfigTypeReadsBackAsWritten() {
        val configs =
            listOf(
                InterfaceConfig.AutoInterface(discoveryPort = 29716, dataPort = null),
                InterfaceConfig.TCPClient(targetHost = "10.0.2.2", targetPort = 4242, networkName = "net", socksProxyEnabled = true),
                InterfaceConfig.RNode(targetDeviceAddress = "AA:BB:CC:DD:EE:FF", usbDeviceId = 5, stAlock = 12.5, ltAlock = null, networkRestriction = NetworkRestriction.WIFI_ONLY),
                InterfaceConfig.UDP(forwardPort = 4243),
                InterfaceConfig.AndroidBLE(maxConnections = 3, networkRestriction = NetworkRestriction.CELLULAR_ONLY),
                InterfaceConfig.TCPServer(listenPort = 4000, passphrase = "pw"),
            )
        // All six types are read through the single InterfaceConfig.CREATOR, so the writer must
        // record which subclass follows.
        configs.forEach { assertEquals(it, roundTrip(it, InterfaceConfig.CREATOR)) }
    }

    @Test
    fun callStatesKeepKindAndIdentity() {
        // null is included because CallStateParcel carries "no state" as a value of its own.
        listOf(CallState.Idle, CallState.Active("beef"), CallState.Ringing("cafe"), CallState.Busy, null).forEach { state ->
            val p = Parcel.obtain()
            CallStateParcel.write(p, state)
            // Rewinds before reading, as roundTrip does; no end marker is checked here.
            p.setDataPosition(0)
            assertEquals(state, CallStateParcel.read(p))
            p.recycle()
        }
    }
}
