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
    override fun createFromParcel(parcel: Parcel): InterfaceConfig {
        // Uses the app's class loader so the NetworkRestriction parcelable can be resolved. The
        // framework default loader cannot see app classes.
        val cl = InterfaceConfig::class.java.classLoader
        // Every read is positional, so the tag and each field below must be read in exactly the
        // order and type the writer used. One skipped or extra read shifts every later value. An
        // unknown tag throws IllegalStateException instead of guessing a layout.
        return when (val tag = parcel.readInt()) {
            // A null string becomes "" for non-null fields, and any nonzero int reads as true.
            0 ->
                AutoInterface(
                    id = parcel.readString() ?: "",
                    enabled = parcel.readInt() != 0,
                    name = parcel.readString() ?: "",
                    groupId = parcel.readString() ?: "",
                    discoveryScope = parcel.readNullableInt(),
                    discoveryPort = parcel.readNullableInt(),
                    dataPort = parcel.readString() ?: "",
                    networkRestriction = parcel.readNetworkRestriction(cl),
                )

            // The network restriction is always read last, and this holds for every tag.
            1 ->
                TCPClient(
                    id = parcel.readString() ?: "",
                    enabled = parcel.readInt() != 0,
                    name = parcel.readString() ?: "",
                    targetPort = parcel.readInt(),
                    kissFraming = parcel.readInt() != 0,
                    targetHost = parcel.readString() ?: "",
                    ifac = parcel.readString(),
                    ingressControl = parcel.readString(),
                    i2pTunneled = parcel.readInt() != 0,
                    allowedI2PDestinationsEnabled = parcel.readInt() != 0,
                    allowedI2PDestinations = parcel.readString() ?: "",
                    bootstrapPort = parcel.readInt(),
                    networkRestriction = parcel.readNetworkRestriction(cl),
                )

            // This is the longest layout. codingRate is read as a long, and the two limits after
            // airtimeLimitShort go through readNullableDouble, so the writer must match these
            // widths.
            2 ->
                RNode(
                    id = parcel.readString() ?: "",
                    enabled = parcel.readInt() != 0,
                    name = parcel.readString() ?: "",
                    targetDeviceName = parcel.readString() ?: "",
                    transportIdentity = parcel.readString(),
                    frequency = parcel.readInt(),
                    bandwidth = parcel.readNullableInt(),
                    txPower = parcel.readNullableInt(),
                    spreadingFactor = parcel.readNullableInt(),
                    codingRate = parcel.readLong(),
                    stAlock = parcel.readInt(),
                    ltAlock = parcel.readInt(),
                    flowControl = parcel.readInt(),
                    airtimeLimitShort = parcel.readInt(),
                    airtimeLimitLong = parcel.readNullableDouble(),
                    channelLoadLimit = parcel.readNullableDouble(),
                    name2 = parcel.readString() ?: "",
                    interfaceMode = parcel.readString(),
                    bluetoothHost = parcel.readString(),
                    allowBleDiscovery = parcel.readInt() != 0,
                    networkRestriction = parcel.readNetworkRestriction(cl),
                )

            3 ->
                UDP(
                    id = parcel.readString() ?: "",
                    enabled = parcel.readInt() != 0,
                    name = parcel.readString() ?: "",
                    listenPort = parcel.readInt(),
                    forwardIp = parcel.readString() ?: "",
                    forwardPort = parcel.readInt(),
                    mode = parcel.readString() ?: "",
                    networkRestriction = parcel.readNetworkRestriction(cl),
                )

            4 ->
                AndroidBLE(
                    id = parcel.readString() ?: "",
                    enabled = parcel.readInt() != 0,
                    name = parcel.readString() ?: "",
                    centralMode = parcel.readInt(),
                    peripheralMode = parcel.readString() ?: "",
                    deviceAddress = parcel.readString() ?: "",
                    rxTimeoutMs = parcel.readLong(),
                    txTimeoutMs = parcel.readLong(),
                    readTimeoutMs = parcel.readLong(),
                    writeTimeoutMs = parcel.readLong(),
                    networkRestriction = parcel.readNetworkRestriction(cl),
                )

            5 ->
                TCPServer(
                    id = parcel.readString() ?: "",
                    enabled = parcel.readInt() != 0,
                    name = parcel.readString() ?: "",
                    bindPort = parcel.readInt(),
                    listenIp = parcel.readString() ?: "",
                    deviceName = parcel.readString(),
                    identityHash = parcel.readString(),
                    networkRestriction = parcel.readNetworkRestriction(cl),
                )

            else -> error("Unknown InterfaceConfig tag: $tag")
        }
    }

    /**
     * Required by the Creator contract. The array starts filled with nulls.
     */
    override fun newArray(size: Int): Array<InterfaceConfig?> = arrayOfNulls(size)

    /**
     * The class-loader overload of readParcelable is deprecated from Android 13 in favour of the
     * typed overload, and is kept here for older API levels.
     */
    @Suppress("DEPRECATION")
    private fun Parcel.readNetworkRestriction(cl: ClassLoader?): NetworkRestriction =
        readParcelable<NetworkRestriction>(cl) ?: NetworkRestriction.ANY
}
