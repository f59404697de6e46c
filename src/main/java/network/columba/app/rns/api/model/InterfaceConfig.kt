/*
 * Holds the settings for each kind of RNS interface as immutable data classes under one sealed
 * base, so an interface list can be passed across an Android Parcel as the base type.
 * writeToParcel first writes an int tag naming the concrete subclass, then that subclass's fields
 * in a fixed order, always ending with networkRestriction. The CREATOR object reads the data back
 * and must read the same tag and the same fields in the same order. Booleans go over the wire as 1
 * or 0 ints, and nullable numbers go through writeNullableInt or writeNullableDouble.
 */
package network.columba.app.rns.api.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Sealed class representing RNS interface configurations.
 */
sealed class InterfaceConfig : Parcelable {
    abstract val name: String
    abstract val enabled: Boolean
    /**
     * Each subclass sets typeName in its class body, not in its constructor, so it is left out of
     * the data class equals, copy and toString and is never written to the parcel.
     */
    abstract val typeName: String
    abstract val networkRestriction: NetworkRestriction

    /**
     * Returning 0 says the parcel carries no file descriptors or other special objects.
     */
    override fun describeContents(): Int = 0

    /**
     * This is the only subclass whose networkRestriction defaults to WIFI_ONLY; every other
     * subclass defaults to ANY.
     */
    data class AutoInterface(
        override val name: String = "Auto Discovery",
        override val enabled: Boolean = true,
        val groupId: String = "",
        val discoveryScope: String = "link",
        val discoveryPort: Int? = null,
        val dataPort: Int? = null,
        val mode: String = "full",
        override val networkRestriction: NetworkRestriction = NetworkRestriction.WIFI_ONLY,
    ) : InterfaceConfig() {
        override val typeName = "AutoInterface"
    }

    /**
     * Many fields here are nullable or default to empty values, so one class can describe the
     * classic, TCP and USB connection modes together.
     */
    data class RNode(
        override val name: String = "RNode LoRa",
        override val enabled: Boolean = true,
        val targetDeviceName: String = "",
        val targetDeviceAddress: String? = null,
        val connectionMode: String = "classic",
        val tcpHost: String? = null,
        val tcpPort: Int = 7633,
        val usbDeviceId: Int? = null,
        val usbVendorId: Int? = null,
        val usbProductId: Int? = null,
        val frequency: Long = 915000000L,
        val bandwidth: Int = 125000,
        val txPower: Int = 7,
        val spreadingFactor: Int = 7,
        val codingRate: Int = 5,
        val stAlock: Double? = null,
        val ltAlock: Double? = null,
        val mode: String = "access_point",
        val networkName: String? = null,
        val passphrase: String? = null,
        val enableFramebuffer: Boolean = true,
        override val networkRestriction: NetworkRestriction = NetworkRestriction.ANY,
    ) : InterfaceConfig() {
        override val typeName = "RNode"
    }

    /**
     * targetHost and targetPort have no defaults, so this is the only subclass that cannot be
     * built with no arguments.
     */
    data class TCPClient(
        override val name: String = "TCP Connection",
        override val enabled: Boolean = true,
        val targetHost: String,
        val targetPort: Int,
        val kissFraming: Boolean = false,
        val mode: String = "full",
        val networkName: String? = null,
        val passphrase: String? = null,
        val bootstrapOnly: Boolean = false,
        /** Route TCP traffic through a SOCKS proxy. */
        val socksProxyEnabled: Boolean = false,
        val socksProxyHost: String = "127.0.0.1",
        val socksProxyPort: Int = 9050,
        override val networkRestriction: NetworkRestriction = NetworkRestriction.ANY,
    ) : InterfaceConfig() {
        override val typeName = "TCPClient"
    }

    data class TCPServer(
        override val name: String = "TCP Server",
        override val enabled: Boolean = true,
        val listenIp: String = "0.0.0.0",
        val listenPort: Int = 4242,
        val mode: String = "full",
        val networkName: String? = null,
        val passphrase: String? = null,
        override val networkRestriction: NetworkRestriction = NetworkRestriction.ANY,
    ) : InterfaceConfig() {
        override val typeName = "TCPServer"
    }

    data class UDP(
        override val name: String = "UDP Interface",
        override val enabled: Boolean = true,
        val listenIp: String = "0.0.0.0",
        val listenPort: Int = 4242,
        val forwardIp: String = "255.255.255.255",
        val forwardPort: Int = 4242,
        val mode: String = "full",
        override val networkRestriction: NetworkRestriction = NetworkRestriction.ANY,
    ) : InterfaceConfig() {
        override val typeName = "UDP"
    }

    data class AndroidBLE(
        override val name: String = "Bluetooth LE",
        override val enabled: Boolean = true,
        val deviceName: String = "",
        val maxConnections: Int = 7,
        val mode: String = "roaming",
        val blePowerPreset: String = "balanced",
        val bleDiscoveryIntervalMs: Long = 5_000L,
        val bleDiscoveryIntervalIdleMs: Long = 30_000L,
        val bleScanDurationMs: Long = 10_000L,
        val bleAdvertisingRefreshIntervalMs: Long = 60_000L,
        override val networkRestriction: NetworkRestriction = NetworkRestriction.ANY,
    ) : InterfaceConfig() {
        override val typeName = "AndroidBLE"
    }

    companion object {
        @JvmField val CREATOR: android.os.Parcelable.Creator<InterfaceConfig> = InterfaceConfigCreator()

        /**
         * These tags are the only type marker in the parcel, and their values do not follow the
         * order the subclasses are declared in, for example TCPClient is 1 and RNode is 2. The
         * writer and the reader must agree on every value.
         */
        private const val TAG_AUTO_INTERFACE = 0

        private const val TAG_TCP_CLIENT = 1

        private const val TAG_RNODE = 2

        private const val TAG_UDP = 3

        private const val TAG_ANDROID_BLE = 4

        private const val TAG_TCP_SERVER = 5
    }

    /**
     * flags is passed straight through to the nested writeParcelable call for networkRestriction.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each branch writes its own tag first, so the reader can choose the subclass before it
        // reads any fields.
        when (this) {
            is AutoInterface -> {
                dest.writeInt(TAG_AUTO_INTERFACE)
                dest.writeString(name)
                // enabled is stored as an int, 1 for true and 0 for false, and the reader must
                // turn it back with the same rule.
                dest.writeInt(if (enabled) 1 else 0)
                dest.writeString(groupId)
                dest.writeString(discoveryScope)
                // The ports are Int?, so they go through writeNullableInt instead of writeInt, and
                // the reader has to use the matching nullable read at this exact position.
                dest.writeNullableInt(discoveryPort)
                dest.writeNullableInt(dataPort)
                dest.writeString(mode)
                // networkRestriction comes last in every branch, so a new field added to any
                // subclass must go before it on both the writing and the reading side.
                dest.writeParcelable(networkRestriction, flags)
            }
            is TCPClient -> {
                dest.writeInt(TAG_TCP_CLIENT)
                dest.writeString(name)
                dest.writeInt(if (enabled) 1 else 0)
                dest.writeString(targetHost)
                dest.writeInt(targetPort)
                dest.writeInt(if (kissFraming) 1 else 0)
                dest.writeString(mode)
                // Parcel.writeString accepts null, so the nullable networkName and passphrase need
                // no extra flag, and readString gives null back.
                dest.writeString(networkName)
                dest.writeString(passphrase)
                dest.writeInt(if (bootstrapOnly) 1 else 0)
                // The SOCKS host and port are written even when the proxy is disabled, so a round
                // trip keeps them as they were.
                dest.writeInt(if (socksProxyEnabled) 1 else 0)
                dest.writeString(socksProxyHost)
                dest.writeInt(socksProxyPort)
                dest.writeParcelable(networkRestriction, flags)
            }
            is RNode -> {
                dest.writeInt(TAG_RNODE)
                dest.writeString(name)
                dest.writeInt(if (enabled) 1 else 0)
                dest.writeString(targetDeviceName)
                // targetDeviceAddress and tcpHost may be null and are written with writeString
                // like the non-null strings.
                dest.writeString(targetDeviceAddress)
                dest.writeString(connectionMode)
                dest.writeString(tcpHost)
                dest.writeInt(tcpPort)
                // The three USB ids are each written separately with the nullable helper, so any
                // one of them can be absent on its own.
                dest.writeNullableInt(usbDeviceId)
                dest.writeNullableInt(usbVendorId)
                dest.writeNullableInt(usbProductId)
                dest.writeLong(frequency)
                dest.writeInt(bandwidth)
                dest.writeInt(txPower)
                dest.writeInt(spreadingFactor)
                dest.writeInt(codingRate)
                // stAlock and ltAlock are Double?, so they use the nullable double helper, not
                // writeDouble.
                dest.writeNullableDouble(stAlock)
                dest.writeNullableDouble(ltAlock)
                dest.writeString(mode)
                dest.writeString(networkName)
                dest.writeString(passphrase)
                // This is the last RNode-specific field; it comes after the Wi-Fi style mode,
                // networkName and passphrase.
                dest.writeInt(if (enableFramebuffer) 1 else 0)
                dest.writeParcelable(networkRestriction, flags)
            }
            is UDP -> {
                dest.writeInt(TAG_UDP)
                dest.writeString(name)
                dest.writeInt(if (enabled) 1 else 0)
                dest.writeString(listenIp)
                dest.writeInt(listenPort)
                dest.writeString(forwardIp)
                dest.writeInt(forwardPort)
                dest.writeString(mode)
                // UDP has no nullable fields, so every value here is written with a plain
                // writeString or writeInt.
                dest.writeParcelable(networkRestriction, flags)
            }
            is AndroidBLE -> {
                dest.writeInt(TAG_ANDROID_BLE)
                dest.writeString(name)
                dest.writeInt(if (enabled) 1 else 0)
                dest.writeString(deviceName)
                dest.writeInt(maxConnections)
                dest.writeString(mode)
                dest.writeString(blePowerPreset)
                // The four timing values are written as longs in the order they are declared, and
                // the reader must take them in that same order.
                dest.writeLong(bleDiscoveryIntervalMs)
                dest.writeLong(bleDiscoveryIntervalIdleMs)
                dest.writeLong(bleScanDurationMs)
                dest.writeLong(bleAdvertisingRefreshIntervalMs)
                dest.writeParcelable(networkRestriction, flags)
            }
            is TCPServer -> {
                // TCPServer writes networkName and passphrase in the same way as TCPClient, but it
                // writes a listen address in place of a target host.
                dest.writeInt(TAG_TCP_SERVER)
                dest.writeString(name)
                dest.writeInt(if (enabled) 1 else 0)
                dest.writeString(listenIp)
                dest.writeInt(listenPort)
                dest.writeString(mode)
                dest.writeString(networkName)
                dest.writeString(passphrase)
                dest.writeParcelable(networkRestriction, flags)
            }
        }
    }
}
