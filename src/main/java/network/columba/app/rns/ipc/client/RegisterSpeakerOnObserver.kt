package network.columba.app.rns.ipc.client

import network.columba.app.rns.ipc.IRnsTelephony
import network.columba.app.rns.ipc.callback.IRnsBoolEventCallback

/** Forwards to [IRnsTelephony.registerIsSpeakerOnObserver]. */
internal fun registerSpeakerOnObserver(
    telephony: IRnsTelephony,
    callback: IRnsBoolEventCallback,
) = telephony.registerIsSpeakerOnObserver(callback)
