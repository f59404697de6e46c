package network.columba.app.rns.ipc.server

import android.os.Bundle
import network.columba.app.rns.api.RnsCore
import network.columba.app.rns.api.model.Destination
import network.columba.app.rns.api.model.PacketType
import network.columba.app.rns.ipc.callback.IRnsResultCallback

/**
 * Server-binder dispatch helper for `IRnsCore.sendPacket`.
 *
 * The impl returns a `Result` holding a `PacketReceipt`; the receipt is put
 * into a single-key [Bundle] under `"receipt"` rather than going through
 * `bundleOrThrow`. Any failure is reported through the callback as an error.
 *
 * @param cb Result callback delivered to the client.
 * @param impl The [RnsCore] implementation that handles the call.
 * @param destination Destination receiving the packet.
 * @param data Raw packet payload bytes.
 * @param packetType Type of the packet.
 */
internal suspend fun sendPacketDispatch(
    cb: IRnsResultCallback,
    impl: RnsCore,
    destination: Destination,
    data: ByteArray,
    packetType: PacketType
) {
  try {
    // getOrThrow rethrows a failed Result, so send failures reach the client through safeError
    // below instead of a success bundle.
    val receipt = impl.sendPacket(destination, data, packetType).getOrThrow()
    // The receipt travels under the key "receipt"; client code reading it must use the same key.
    val b = Bundle().apply { putParcelable("receipt", receipt) }
    safeSuccess(cb, b)
  } catch (t: Throwable) {
    safeError(cb, t.toRnsError())
  }
}
