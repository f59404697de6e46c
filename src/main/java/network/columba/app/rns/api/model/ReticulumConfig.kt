/*
 * ReticulumConfig carries the settings for the Reticulum backend and can be passed across
 * processes as an Android Parcelable. The value-object methods are written by hand so the
 * ByteArray key is compared and hashed by content, and toString prints the key and RPC key only as
 * lengths. writeToParcel and Creator.createFromParcel form one wire format: each field is written
 * and read in the same fixed order, so the two must change together. CREATOR is exposed as a
 * static field, which is where Android's Parcel looks for the creator.
 */
package network.columba.app.rns.api.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A class that holds the configuration of the Reticulum backend service.
 */
data class ReticulumConfig(
    /** Base path for storage. */
    val storagePath: String,

    val enabledInterfaces: List<InterfaceConfig>,

    /** Path to the identity file, or null. */
    val identityFilePath: String? = null,

    /** Delivery identity key bytes, or null. */
    val deliveryIdentityKey: ByteArray? = null,

    /** Display name, or null. */
    val displayName: String? = null,

    val logLevel: LogLevel = LogLevel.INFO,

    val allowAnonymous: Boolean = false,

    val batteryProfile: BatteryProfile = BatteryProfile.BALANCED,

    val preferOwnInstance: Boolean = false,

    /** RPC key, or null. */
    val rpcKey: String? = null,

    /** Enable Reticulum transport mode (default true). */
    val enableTransport: Boolean = true,

    /** Whether this instance should host a shared instance. */
    val shareInstanceHosting: Boolean = false,

    /** Whether interface discovery is enabled. */
    val discoverInterfaces: Boolean = false,

    /** Number of discovered interfaces to autoconnect. */
    val autoconnectDiscoveredInterfaces: Int = 0,

    /** Whether autoconnect is restricted to IFAC interfaces. */
    val autoconnectIfacOnly: Boolean = false,

    /** Interface mode required for autoconnect, or null. */
    val autoconnectInterfaceMode: String? = null,

    /** Interface discovery sources, or null. */
    val interfaceDiscoverySources: List<String>? = null,

    /** Required discovery value. */
    val requiredDiscoveryValue: Int = 14,

    /** Incoming message size limit in kilobytes, or null. */
    val incomingMessageSizeLimitKb: Long? = null,

    val announceFilterEnabled: Boolean = true,

    val announceFilterWhileHosting: Boolean = false,

    val announceFilterAllowCalls: Boolean = true,

    val announceFilterAllowDiscovery: Boolean = true,

    val announceFilterCustomAspects: List<String> = emptyList(),

    val announceFilterMaxHops: Int = 0,
) : Parcelable {
    /**
     * Returns 0 because writeToParcel writes no file descriptors, only primitives, strings, lists
     * and nested parcelables.
     */
    override fun describeContents(): Int = 0

    /**
     * The data class would otherwise compare deliveryIdentityKey by array identity, so two configs
     * holding equal key bytes would not be equal. This version compares every property, and
     * compares the key by content.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReticulumConfig) return false

        // Every constructor property appears here. A property added to the class must also be
        // added to hashCode, toString, writeToParcel and createFromParcel, or equality and the
        // parcel format fall out of step.
        return (
            storagePath == other.storagePath &&
                enabledInterfaces ==
                other
                    .enabledInterfaces &&
                identityFilePath ==
                other
                    .identityFilePath &&
                deliveryIdentityKey.contentEqualsNullable(other.deliveryIdentityKey) &&
                displayName ==
                other
                    .displayName &&
                logLevel ==
                other
                    .logLevel &&
                allowAnonymous ==
                other
                    .allowAnonymous &&
                batteryProfile ==
                other
                    .batteryProfile &&
                preferOwnInstance ==
                other
                    .preferOwnInstance &&
                rpcKey == other.rpcKey &&
                enableTransport ==
                other
                    .enableTransport &&
                shareInstanceHosting ==
                other
                    .shareInstanceHosting &&
                discoverInterfaces ==
                other.discoverInterfaces &&
                autoconnectDiscoveredInterfaces == other.autoconnectDiscoveredInterfaces &&
                autoconnectIfacOnly == other.autoconnectIfacOnly &&
                autoconnectInterfaceMode == other.autoconnectInterfaceMode &&
                interfaceDiscoverySources == other.interfaceDiscoverySources &&
                requiredDiscoveryValue == other.requiredDiscoveryValue &&
                incomingMessageSizeLimitKb == other.incomingMessageSizeLimitKb &&
                announceFilterEnabled ==
                other
                    .announceFilterEnabled &&
                announceFilterWhileHosting ==
                other
                    .announceFilterWhileHosting &&
                announceFilterAllowCalls ==
                other
                    .announceFilterAllowCalls &&
                announceFilterAllowDiscovery ==
                other
                    .announceFilterAllowDiscovery &&
                announceFilterCustomAspects ==
                other
                    .announceFilterCustomAspects &&
                announceFilterMaxHops ==
                other
                    .announceFilterMaxHops
        )
    }

    /**
     * Two nulls are equal, and one null with one array is not. Two arrays are compared element by
     * element, so two separate arrays both holding [1, 2] give true.
     */
    private fun ByteArray?.contentEqualsNullable(other: ByteArray?): Boolean = if (this == null) other == null else other != null && this.contentEquals(other)

    /**
     * Folds each field into the result with multiplier 31. Int arithmetic wraps on overflow, which
     * is harmless here. Null fields add 0. The key uses contentHashCode, so configs that equals
     * treats as equal also hash alike. For example, a path hash h and a list hash e give 31*h + e
     * after the first two steps.
     */
    override fun hashCode(): Int {
        var result = storagePath.hashCode()
        result = 31 * result + enabledInterfaces.hashCode()
        result = 31 * result + (identityFilePath?.hashCode() ?: 0)
        result = 31 * result + (deliveryIdentityKey?.contentHashCode() ?: 0)
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + logLevel.hashCode()
        result = 31 * result + allowAnonymous.hashCode()
        result = 31 * result + batteryProfile.hashCode()
        result = 31 * result + preferOwnInstance.hashCode()
        result = 31 * result + (rpcKey?.hashCode() ?: 0)
        result = 31 * result + enableTransport.hashCode()
        result = 31 * result + shareInstanceHosting.hashCode()
        result = 31 * result + discoverInterfaces.hashCode()
        // Int fields are added directly, since an Int's hash is its own value.
        result = 31 * result + autoconnectDiscoveredInterfaces
        result = 31 * result + autoconnectIfacOnly.hashCode()
        result = 31 * result + (autoconnectInterfaceMode?.hashCode() ?: 0)
        result = 31 * result + (interfaceDiscoverySources?.hashCode() ?: 0)
        result = 31 * result + requiredDiscoveryValue
        result = 31 * result + (incomingMessageSizeLimitKb?.hashCode() ?: 0)
        result = 31 * result + announceFilterEnabled.hashCode()
        result = 31 * result + announceFilterWhileHosting.hashCode()
        result = 31 * result + announceFilterAllowCalls.hashCode()
        result = 31 * result + announceFilterAllowDiscovery.hashCode()
        result = 31 * result + announceFilterCustomAspects.hashCode()
        result = 31 * result + announceFilterMaxHops
        return result
    }

    // Key material is shown only by its length
    override fun toString(): String =
        "ReticulumConfig(storagePath=$storagePath, enabledInterfaces=$enabledInterfaces, " +
            "identityFilePath=$identityFilePath, deliveryIdentityKey=${deliveryIdentityKey?.let { "[${it.size} bytes]" }}, " +
            "displayName=$displayName, logLevel=$logLevel, allowAnonymous=$allowAnonymous, " +
            "batteryProfile=$batteryProfile, preferOwnInstance=$preferOwnInstance, rpcKey=${rpcKey?.let { "[${it.length} chars]" }}, " +
            "enableTransport=$enableTransport, shareInstanceHosting=$shareInstanceHosting, " +
            "discoverInterfaces=$discoverInterfaces, " +
            "autoconnectDiscoveredInterfaces=$autoconnectDiscoveredInterfaces, " +
            "autoconnectIfacOnly=$autoconnectIfacOnly, " +
            "autoconnectInterfaceMode=$autoconnectInterfaceMode, " +
            "interfaceDiscoverySources=$interfaceDiscoverySources, " +
            "requiredDiscoveryValue=$requiredDiscoveryValue, " +
            "incomingMessageSizeLimitKb=$incomingMessageSizeLimitKb, " +
            "announceFilterEnabled=$announceFilterEnabled, " +
            "announceFilterWhileHosting=$announceFilterWhileHosting, " +
            "announceFilterAllowCalls=$announceFilterAllowCalls, " +
            "announceFilterAllowDiscovery=$announceFilterAllowDiscovery, " +
            "announceFilterCustomAspects=$announceFilterCustomAspects, " +
            "announceFilterMaxHops=$announceFilterMaxHops)"

    /**
     * The write order here is the format that createFromParcel reads back. Booleans go out as
     * ints, 1 for true and 0 for false. Reordering, inserting or removing a write without the
     * matching read shifts every field after it.
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        with(dest) {
            writeString(storagePath)
            // The count goes first so the reader knows how many parcelables to read. An empty list
            // writes 0 and nothing more.
            writeInt(enabledInterfaces.size)
            enabledInterfaces.forEach { writeParcelable(it, flags) }
            writeString(identityFilePath)
            // Parcel writes a null array as length -1, and createByteArray turns that back into
            // null, so an absent key survives the round trip.
            writeByteArray(deliveryIdentityKey)
            writeString(displayName)
            // LogLevel and BatteryProfile write their own data. The reader must call their
            // CREATORs at the same point in the sequence.
            logLevel.writeToParcel(dest, flags)
            writeInt(if (allowAnonymous) 1 else 0)
            batteryProfile.writeToParcel(dest, flags)
            writeInt(if (preferOwnInstance) 1 else 0)
            writeString(rpcKey)
            writeInt(if (enableTransport) 1 else 0)
            writeInt(if (shareInstanceHosting) 1 else 0)
            writeInt(if (discoverInterfaces) 1 else 0)
            writeInt(autoconnectDiscoveredInterfaces)
            writeInt(if (autoconnectIfacOnly) 1 else 0)
            writeString(autoconnectInterfaceMode)
            // A null list is written as -1 and createStringArrayList returns null for it, so null
            // and an empty list stay distinct.
            writeStringList(interfaceDiscoverySources)
            writeInt(requiredDiscoveryValue)
            // A presence flag comes before the optional Long. For example, 512 is written as int 1
            // followed by long 512, and null is written as int 0 alone.
            if (incomingMessageSizeLimitKb == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(incomingMessageSizeLimitKb)
            }
            writeInt(if (announceFilterEnabled) 1 else 0)
            writeInt(if (announceFilterWhileHosting) 1 else 0)
            writeInt(if (announceFilterAllowCalls) 1 else 0)
            writeInt(if (announceFilterAllowDiscovery) 1 else 0)
            // This list is never null, which is why the reader asserts a non-null result.
            writeStringList(announceFilterCustomAspects)
            writeInt(announceFilterMaxHops)
        }
    }

    /**
     * Kotlin evaluates named arguments in the order they are written at the call site, not in
     * declaration order. The order of the arguments below is therefore the read order, and it must
     * match writeToParcel line by line.
     */
    class Creator : Parcelable.Creator<ReticulumConfig> {
        override fun createFromParcel(parcel: Parcel): ReticulumConfig =
            with(parcel) {
                // storagePath uses !! because writeToParcel always writes a non-null string there.
                // A parcel from elsewhere with a null in that slot throws NullPointerException.
                ReticulumConfig(
                    storagePath = readString()!!,
                    enabledInterfaces =
                        run {
                            // This is the count written before the elements. A negative count
                            // makes the ArrayList constructor throw IllegalArgumentException.
                            val size = readInt()
                            val list = ArrayList<InterfaceConfig?>(size)
                            repeat(size) {
                                // This class's class loader is passed so that InterfaceConfig
                                // implementations can be found. readParcelable is typed as
                                // nullable, which is why the list is built with nullable elements.
                                list.add(readParcelable(ReticulumConfig::class.java.classLoader))
                            }
                            // The cast changes only the static type and does not check the
                            // elements at runtime.
                            @Suppress("UNCHECKED_CAST")
                            list as List<InterfaceConfig>
                        },
                    identityFilePath = readString(),
                    deliveryIdentityKey = createByteArray(),
                    displayName = readString(),
                    logLevel = LogLevel.CREATOR.createFromParcel(parcel),
                    allowAnonymous = readInt() != 0,
                    batteryProfile = BatteryProfile.CREATOR.createFromParcel(parcel),
                    preferOwnInstance = readInt() != 0,
                    rpcKey = readString(),
                    enableTransport = readInt() != 0,
                    shareInstanceHosting = readInt() != 0,
                    discoverInterfaces = readInt() != 0,
                    autoconnectDiscoveredInterfaces = readInt(),
                    autoconnectIfacOnly = readInt() != 0,
                    autoconnectInterfaceMode = readString(),
                    interfaceDiscoverySources = createStringArrayList(),
                    requiredDiscoveryValue = readInt(),
                    incomingMessageSizeLimitKb = if (readInt() == 0) null else readLong(),
                    announceFilterEnabled = readInt() != 0,
                    announceFilterWhileHosting = readInt() != 0,
                    announceFilterAllowCalls = readInt() != 0,
                    announceFilterAllowDiscovery = readInt() != 0,
                    announceFilterCustomAspects = createStringArrayList()!!,
                    announceFilterMaxHops = readInt(),
                )
            }

        /**
         * Android uses this to allocate arrays of this type. The slots start as null until they
         * are filled.
         */
        override fun newArray(size: Int): Array<ReticulumConfig?> = arrayOfNulls(size)
    }

    /**
     * This holds the single Creator instance used for every unparcel.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReticulumConfig> = Creator()
    }
}
