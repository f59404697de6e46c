package network.columba.app.rns.ipc.server

import android.os.Bundle
import network.columba.app.rns.api.RnsTelephony
import network.columba.app.rns.ipc.callback.IRnsResultCallback

internal suspend inline fun RnsTelephony.setConnectingDispatch(
  callback: IRnsResultCallback,
  destinationHash: String,
) {
  // Any failure, including one raised while reporting success, is sent to the error callback.
  try {
    setConnecting(destinationHash)
    // The reply carries no fields; success only means setConnecting returned for destinationHash
    // without throwing.
    val bundle = Bundle.EMPTY
    safeSuccess(callback, bundle)
  } catch (t: Throwable) {
    safeError(callback, t.toRnsError())
  }
}
