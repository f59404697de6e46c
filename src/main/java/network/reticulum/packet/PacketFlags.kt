package network.reticulum.packet

import network.reticulum.common.ContextFlag
import network.reticulum.common.DestinationType
import network.reticulum.common.HeaderType
import network.reticulum.common.PacketType
import network.reticulum.common.TransportType

/**
 * Component flags of a Reticulum packet header.
 */
data class PacketFlags(
    val headerType: HeaderType,
    val contextFlag: ContextFlag,
    val transportType: TransportType,
    val destinationType: DestinationType,
    val packetType: PacketType
)
