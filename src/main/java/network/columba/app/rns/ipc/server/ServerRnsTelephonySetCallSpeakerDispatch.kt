package network.columba.app.rns.ipc.server

import android.os.Bundle
import network.columba.app.rns.api.RnsTelephony
import network.columba.app.rns.ipc.callback.IRnsResultCallback

internal suspend inline fun RnsTelephony.setCallSpeakerDispatch(
  callback: IRnsResultCallback,
  speakerOn: Boolean,
) {
  // Any failure, including one raised while reporting success, is sent to the error callback.
  try {
    setCallSpeaker(speakerOn)
    // Bundle.EMPTY is shared and immutable, so success only means setCallSpeaker returned without
    // throwing.
    val bundle = Bundle.EMPTY
    safeSuccess(callback, bundle)
  } catch (t: Throwable) {
    safeError(callback, t.toRnsError())
  }
}
