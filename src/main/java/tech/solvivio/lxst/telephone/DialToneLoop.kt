package tech.solvivio.lxst.telephone

import kotlinx.coroutines.delay
import tech.solvivio.lxst.audio.Signalling

/**
 * Plays the dial tone while the call status stays RINGING on an outgoing call.
 * Each 7 s cycle has the tone on from 50 ms to 2050 ms and muted otherwise.
 */
internal class DialToneLoop(private val telephone: Telephone) {

    suspend fun run() {
        val on = 2050L
        val cycle = 7000L

        val tStart = System.currentTimeMillis()

        while (telephone.callStatus == Signalling.STATUS_RINGING) {
            if (telephone.isIncomingCall) break

            val now = System.currentTimeMillis()
            // Phase repeats every 7000 ms; 9100 ms after start gives phase 2100, past 2050, so the
            // tone is muted.
            val phase = (now - tStart) % cycle

            if (phase <= 50) {
                telephone.muteDialTone()
            } else if (phase < on) {
                telephone.enableDialTone()
            } else {
                telephone.muteDialTone()
            }

            // Tone changes can lag their boundary by up to 200 ms.
            delay(200)
        }
    }
}
