/*
 * Answers the call through telephony; if the returned result is a failure, its message is logged
 * under the CallViewModel tag.
 */
package network.columba.app.viewmodel

import android.util.Log

internal suspend fun CallViewModel.performAnswerCall() {
    telephony
        .answerCall()
        .onFailure { e ->
            Log.e("CallViewModel", "Failed to answer call: ${e.message}")
        }
}
