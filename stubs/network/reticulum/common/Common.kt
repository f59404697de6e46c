// Stand-in for the common types of the Kotlin Reticulum core (not served): byte-array keys, hex, packet enums.
package network.reticulum.common

/** ByteArray wrapper with content equality, usable as a map key. */
class ByteArrayKey(val bytes: ByteArray) {
    override fun equals(other: Any?): Boolean = other is ByteArrayKey && bytes.contentEquals(other.bytes)
    override fun hashCode(): Int = bytes.contentHashCode()
}

fun ByteArray.toKey(): ByteArrayKey = ByteArrayKey(this)

fun ByteArray.toHexString(): String = joinToString("") { "%02x".format(it) }

enum class HeaderType { HEADER_1, HEADER_2 }
enum class ContextFlag { UNSET, SET }
enum class TransportType { BROADCAST, TRANSPORT }
enum class DestinationType { SINGLE, GROUP, PLAIN, LINK }
enum class PacketType { DATA, ANNOUNCE, LINKREQUEST, PROOF }
enum class InterfaceMode { FULL, POINT_TO_POINT, ACCESS_POINT, ROAMING, BOUNDARY, GATEWAY, INTERNAL }
