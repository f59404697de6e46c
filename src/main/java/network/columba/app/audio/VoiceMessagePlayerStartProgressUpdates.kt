/*
 * Polls the active playback engine every 250 ms and copies its position and duration into the
 * player's state, stopping once the scope ends, playback stops, or the player switches to another
 * engine.
 */
package network.columba.app.audio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class VoiceMessagePlayerStartProgressUpdates(
    private val player: VoiceMessagePlayer,
    private val active: VoicePlaybackEngine,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (!scope.isActive || player.player !== active || !active.isPlaying()) {
            return
        }

        do {
            delay(250)
            if (player.player !== active) {
                return
            }
            // Position is capped at duration, so 10,030 ms against a 10,000 ms duration is
            // published as 10,000.
            player._state.value = player._state.value.copy(
                positionMs = active.getCurrentPositionMs().coerceAtMost(active.getDurationMs()),
                durationMs = active.getDurationMs(),
            )
        } while (scope.isActive && player.player === active && active.isPlaying())
    }
}
