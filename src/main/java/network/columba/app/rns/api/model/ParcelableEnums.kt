package network.columba.app.rns.api.model

import android.os.Parcel
import android.os.Parcelable

/** Creator for the enums below, which travel over the binder as their constant name. */
internal inline fun <reified E : Enum<E>> enumCreator(): Parcelable.Creator<E> =
    object : Parcelable.Creator<E> {
        override fun createFromParcel(parcel: Parcel): E = enumValueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<E?> = arrayOfNulls(size)
    }

/** Endpoint direction of a destination. */
enum class Direction : Parcelable {
    IN,
    OUT,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Direction> = enumCreator()
    }
}

/** Reticulum destination types. */
enum class DestinationType : Parcelable {
    SINGLE,
    GROUP,
    PLAIN,
    LINK,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DestinationType> = enumCreator()
    }
}

/** Reticulum packet types. */
enum class PacketType : Parcelable {
    DATA,
    ANNOUNCE,
    LINKREQUEST,
    PROOF,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PacketType> = enumCreator()
    }
}

/** Log levels of the network stack. */
enum class LogLevel : Parcelable {
    CRITICAL,
    ERROR,
    WARNING,
    INFO,
    DEBUG,
    VERBOSE,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<LogLevel> = enumCreator()
    }
}

/** How aggressively the stack trades battery for responsiveness. */
enum class BatteryProfile : Parcelable {
    MAXIMUM_BATTERY,
    BALANCED,
    PERFORMANCE,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BatteryProfile> = enumCreator()

        /** Stored name back to a profile; unknown or missing names give [BALANCED]. */
        fun fromName(name: String?): BatteryProfile = entries.firstOrNull { it.name == name } ?: BALANCED
    }
}

/** How an LXMF message is delivered. */
enum class DeliveryMethod : Parcelable {
    OPPORTUNISTIC,
    DIRECT,
    PROPAGATED,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DeliveryMethod> = enumCreator()
    }
}

/** Delivery states reported for an outgoing message. */
enum class DeliveryStatus {
    PENDING,
    SENT,
    DELIVERED,
    FAILED,
}

/** State of a link. */
enum class LinkStatus {
    PENDING,
    ACTIVE,
    CLOSED,
}

/** Phase of a resource transfer. */
enum class TransferPhase {
    PREPARING,
    TRANSFERRING,
    COMPLETE,
    FAILED,
}

/** Which networks an interface may run on. */
enum class NetworkRestriction : Parcelable {
    ANY,
    WIFI_ONLY,
    CELLULAR_ONLY,
    ;

    /** The stored form: the constant's name. */
    val value: String get() = name

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<NetworkRestriction> = enumCreator()
    }
}

/** Writes a nullable Int as a presence flag (0 = null) and the value. */
internal fun Parcel.writeNullableInt(value: Int?) {
    writeInt(if (value == null) 0 else 1)
    if (value != null) writeInt(value)
}

internal fun Parcel.readNullableInt(): Int? = if (readInt() == 0) null else readInt()

/** Writes a nullable Double as a presence flag (0 = null) and the value. */
internal fun Parcel.writeNullableDouble(value: Double?) {
    writeInt(if (value == null) 0 else 1)
    if (value != null) writeDouble(value)
}

internal fun Parcel.readNullableDouble(): Double? = if (readInt() == 0) null else readDouble()

/** Kind of node an announce comes from. */
enum class NodeType {
    NODE,
    PEER,
    PROPAGATION_NODE,
    PHONE,
}

/** Reticulum interface modes, by their config-file value. */
enum class InterfaceMode(val value: String) {
    FULL("full"),
    POINT_TO_POINT("point_to_point"),
    ACCESS_POINT("access_point"),
    ROAMING("roaming"),
    BOUNDARY("boundary"),
    GATEWAY("gateway"),
    ;

    companion object {
        fun fromValue(value: String): InterfaceMode? = entries.firstOrNull { it.value == value }
    }
}
