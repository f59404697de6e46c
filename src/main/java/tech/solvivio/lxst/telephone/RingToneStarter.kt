package tech.solvivio.lxst.telephone

import android.media.RingtoneManager
import android.net.Uri
import android.util.Log

/**
 * Starts the system ringtone for an incoming call. Falls back to the
 * tone-ring pattern if RingtoneManager can't play.
 */
internal class RingToneStarter(private val telephone: Telephone) {

    suspend fun run() {
        try {
            // A non-null custom path wins; the default ringtone URI is used only when the path is
            // null.
            val parsedUri = telephone.customRingtonePath?.let { path ->
                Uri.parse(path)
            } ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)

            telephone.systemRingtone = RingtoneManager.getRingtone(telephone.context, parsedUri)
                ?: throw IllegalStateException("No ringtone available for $parsedUri")
            telephone.systemRingtone?.play()
            Log.d("Columba:Telephone", "System ringtone started")
        } catch (e: Exception) {
            // Any exception during lookup or play switches to the tone-ring pattern.
            Log.w("Columba:Telephone", "Failed to play system ringtone, using fallback tone", e)
            // Fallback ring tone through the audio pipeline
            telephone.playToneRingPattern()
        }
    }
}
