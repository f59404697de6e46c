package network.columba.app.rns.host.flasher

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Typed representation of the firmware init packet data. */
@Serializable
data class InitPacketData(
    @SerialName("application_version") val applicationVersion: Int? = null,
    @SerialName("device_revision") val deviceRevision: Int? = null,
    @SerialName("device_type") val deviceType: Int? = null,
    @SerialName("firmware_crc16") val firmwareCrc16: Int? = null,
    @SerialName("softdevice_req") val softdeviceReq: List<Int>? = null,
)
