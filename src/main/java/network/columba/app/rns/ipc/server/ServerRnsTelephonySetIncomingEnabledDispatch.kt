package network.columba.app.rns.ipc.server

import android.os.Bundle
import network.columba.app.rns.api.RnsTelephony
import network.columba.app.rns.ipc.callback.IRnsResultCallback

internal suspend inline fun RnsTelephony.setIncomingEnabledDispatch(
  callback: IRnsResultCallback,
  enabled: Boolean,
) {
  // Any failure, including one raised while reporting success, is sent to the error callback.
  try {
    setIncomingEnabled(enabled)
    // The reply carries no fields; success only means setIncomingEnabled returned without
    // throwing.
    val bundle = Bundle.EMPTY
    safeSuccess(callback, bundle)
  } catch (t: Throwable) {
    safeError(callback, t.toRnsError())
  }
}
