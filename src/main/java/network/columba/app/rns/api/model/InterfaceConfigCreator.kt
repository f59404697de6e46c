/*
 * Rebuilds an InterfaceConfig from a Parcel written elsewhere, which works only if every read
 * below takes exactly the type, count and order of values that were written, since a Parcel has no
 * field names. The leading tag picks one of six branches, and each branch ends by reading its
 * network restriction through the private helper, which shares one class loader. A non-nullable
 * string that reads back as null becomes an empty string, while the nullable ones, such as
 * networkName and passphrase, keep null.
 */
package network.columba.app.rns.api.model

import android.os.Parcel
import android.os.Parcelable
import network.columba.app.rns.api.model.InterfaceConfig.AndroidBLE
import network.columba.app.rns.api.model.InterfaceConfig.AutoInterface
import network.columba.app.rns.api.model.InterfaceConfig.RNode
import network.columba.app.rns.api.model.InterfaceConfig.TCPClient
import network.columba.app.rns.api.model.InterfaceConfig.TCPServer
import network.columba.app.rns.api.model.InterfaceConfig.UDP

/**
 * [Parcelable.Creator] for [InterfaceConfig] and its subclasses.
 *
 * Reads an int tag selecting the subclass, then that subclass's fields in order.
 * A missing network restriction falls back to [NetworkRestriction.ANY].
 */
class InterfaceConfigCreator : Parcelable.Creator<InterfaceConfig> {
    /**
     * The values are read straight into named constructor arguments, and Kotlin evaluates
     * arguments in the order written, so the order of these lines is the order the parcel is read.
     */
    override fun createFromParcel(parcel: Parcel): InterfaceConfig {
        // Taken once and handed to every readNetworkRestriction call, so readParcelable can
        // resolve the NetworkRestriction class; a null loader would leave that lookup to the
        // framework default.
        val cl = InterfaceConfig::class.java.classLoader
        // The tag must be the first int in the parcel. A tag outside 0 to 5 reaches the else
        // branch, where error throws IllegalStateException instead of returning a partly read
        // object.
        return when (val tag = parcel.readInt()) {
            // Every boolean in these layouts is stored as an int, and any nonzero value reads as
            // true, so both 1 and -1 give enabled = true.
            0 ->
                AutoInterface(
                    name = parcel.readString() ?: "",
                    enabled = parcel.readInt() != 0,
                    groupId = parcel.readString() ?: "",
                    discoveryScope = parcel.readString() ?: "",
                    discoveryPort = parcel.readNullableInt(),
                    dataPort = parcel.readNullableInt(),
                    mode = parcel.readString() ?: "",
                    networkRestriction = parcel.readNetworkRestriction(cl),
                )

            // socksProxyHost falls back to an empty string when null, but networkName and
            // passphrase are passed through as null.
            1 ->
                TCPClient(
                    name = parcel.readString() ?: "",
                    enabled = parcel.readInt() != 0,
                    targetHost = parcel.readString() ?: "",
                    targetPort = parcel.readInt(),
                    kissFraming = parcel.readInt() != 0,
                    mode = parcel.readString() ?: "",
                    networkName = parcel.readString(),
                    passphrase = parcel.readString(),
                    bootstrapOnly = parcel.readInt() != 0,
                    socksProxyEnabled = parcel.readInt() != 0,
                    socksProxyHost = parcel.readString() ?: "",
                    socksProxyPort = parcel.readInt(),
                    networkRestriction = parcel.readNetworkRestriction(cl),
                )

            // This is the longest layout; the two lock limits go through readNullableDouble.
            2 ->
                RNode(
                    name = parcel.readString() ?: "",
                    enabled = parcel.readInt() != 0,
                    targetDeviceName = parcel.readString() ?: "",
                    targetDeviceAddress = parcel.readString(),
                    connectionMode = parcel.readString() ?: "",
                    tcpHost = parcel.readString(),
                    tcpPort = parcel.readInt(),
                    usbDeviceId = parcel.readNullableInt(),
                    usbVendorId = parcel.readNullableInt(),
                    usbProductId = parcel.readNullableInt(),
                    frequency = parcel.readLong(),
                    bandwidth = parcel.readInt(),
                    txPower = parcel.readInt(),
                    spreadingFactor = parcel.readInt(),
                    codingRate = parcel.readInt(),
                    stAlock = parcel.readNullableDouble(),
                    ltAlock = parcel.readNullableDouble(),
                    mode = parcel.readString() ?: "",
                    networkName = parcel.readString(),
                    passphrase = parcel.readString(),
                    enableFramebuffer = parcel.readInt() != 0,
                    networkRestriction = parcel.readNetworkRestriction(cl),
                )

            // Holds two ip and port pairs, each read as a string followed by an int, with the
            // listen pair first and the forward pair second.
            3 ->
                UDP(
                    name = parcel.readString() ?: "",
                    enabled = parcel.readInt() != 0,
                    listenIp = parcel.readString() ?: "",
                    listenPort = parcel.readInt(),
                    forwardIp = parcel.readString() ?: "",
                    forwardPort = parcel.readInt(),
                    mode = parcel.readString() ?: "",
                    networkRestriction = parcel.readNetworkRestriction(cl),
                )

            // The four BLE timing values are each read as a long, in this exact order, so swapping
            // two of them here would silently mix up their values.
            4 ->
                AndroidBLE(
                    name = parcel.readString() ?: "",
                    enabled = parcel.readInt() != 0,
                    deviceName = parcel.readString() ?: "",
                    maxConnections = parcel.readInt(),
                    mode = parcel.readString() ?: "",
                    blePowerPreset = parcel.readString() ?: "",
                    bleDiscoveryIntervalMs = parcel.readLong(),
                    bleDiscoveryIntervalIdleMs = parcel.readLong(),
                    bleScanDurationMs = parcel.readLong(),
                    bleAdvertisingRefreshIntervalMs = parcel.readLong(),
                    networkRestriction = parcel.readNetworkRestriction(cl),
                )

            // Like TCPClient it carries a nullable networkName and passphrase, but after the
            // listen address and mode it reads no SOCKS or bootstrap fields.
            5 ->
                TCPServer(
                    name = parcel.readString() ?: "",
                    enabled = parcel.readInt() != 0,
                    listenIp = parcel.readString() ?: "",
                    listenPort = parcel.readInt(),
                    mode = parcel.readString() ?: "",
                    networkName = parcel.readString(),
                    passphrase = parcel.readString(),
                    networkRestriction = parcel.readNetworkRestriction(cl),
                )

            else -> error("Unknown InterfaceConfig tag: $tag")
        }
    }

    /**
     * Required by Parcelable.Creator and returns a typed array of the requested size with every
     * slot null.
     */
    override fun newArray(size: Int): Array<InterfaceConfig?> = arrayOfNulls(size)

    /**
     * The ClassLoader overload of readParcelable is deprecated on newer Android versions, hence
     * the suppression. A null result, meaning no restriction was written, maps to
     * NetworkRestriction.ANY.
     */
    @Suppress("DEPRECATION")
    private fun Parcel.readNetworkRestriction(cl: ClassLoader?): NetworkRestriction =
        readParcelable<NetworkRestriction>(cl) ?: NetworkRestriction.ANY
}
