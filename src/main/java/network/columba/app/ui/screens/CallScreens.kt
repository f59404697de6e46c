/*
 * Holds the two call screens driven by CallViewModel and the layout they share. IncomingCallScreen
 * resolves the caller's name and passes each state change to handleIncomingCallState, which
 * receives the answered and declined callbacks. VoiceCallScreen collects the call's flows and
 * places a call on entry only when the state is Idle. It leaves one second after an end state.
 * Both draw a title, a status line and a wrapping row of buttons through CallLayout.
 * VoiceCallScreen also opens bottom sheets for the audio route and the codec profile.
 */
package network.columba.app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.CallEnd
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.delay
import network.columba.app.R
import network.columba.app.rns.api.model.CallState
import network.columba.app.ui.components.CallAudioRouteSheet
import network.columba.app.ui.components.CallProfileSheet
import network.columba.app.ui.model.CodecProfile
import network.columba.app.viewmodel.CallViewModel
import tech.solvivio.lxst.telephone.CallMode

/** An incoming call: the caller, answer and decline; leaves when the call is answered or gone. */
@Composable
fun IncomingCallScreen(
    identityHash: String,
    onCallAnswered: () -> Unit,
    onCallDeclined: () -> Unit,
    viewModel: CallViewModel = hiltViewModel(),
) {
    val callState = viewModel.callState.collectAsState()
    val peerName by viewModel.peerName.collectAsState()
    LaunchedEffect(identityHash) { viewModel.resolvePeerName(identityHash) }
    // Keyed on the state value, so each new state cancels the previous handler run and starts a
    // fresh one.
    LaunchedEffect(callState.value) { handleIncomingCallState(callState, onCallAnswered, onCallDeclined) }
    CallLayout(peerName ?: identityHash, stringResource(R.string.call_notification_incoming_title)) {
        Button(onClick = viewModel::declineCall, colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error)) {
            Icon(Icons.Default.CallEnd, contentDescription = stringResource(R.string.call_decline))
        }
        Button(onClick = viewModel::answerCall) { Icon(Icons.Default.Call, contentDescription = stringResource(R.string.call_answer)) }
    }
}

/**
 * A voice call with [identityHash]: placed when no call is under way, then its state and length,
 * mute, speaker and hang up. Leaves shortly after the call ends.
 */
@Composable
fun VoiceCallScreen(
    identityHash: String,
    onEndCall: () -> Unit,
    profileCode: Int? = null,
    viewModel: CallViewModel = hiltViewModel(),
) {
    val callState by viewModel.callState.collectAsState()
    val peerName by viewModel.peerName.collectAsState()
    val duration by viewModel.callDuration.collectAsState()
    val isMuted by viewModel.isMuted.collectAsState()
    val isSpeakerOn by viewModel.isSpeakerOn.collectAsState()
    val audioRoutes by viewModel.audioRoutes.collectAsState()
    // An active profile code that fromCode does not map falls back to CodecProfile.DEFAULT, so the
    // profile button always has a label.
    val profile = CodecProfile.fromCode(viewModel.activeProfileCode.collectAsState().value) ?: CodecProfile.DEFAULT
    // Push to talk is detected by comparing the call mode with PTT's abbreviation. Any other mode
    // is treated as duplex for the labels and the talk button.
    val pushToTalk = viewModel.callMode.collectAsState().value == CallMode.PTT.abbreviation
    val talking by viewModel.isPttActive.collectAsState()
    var showRouteSheet by remember { mutableStateOf(false) }
    var showProfileSheet by remember { mutableStateOf(false) }
    // Runs on entry and again if identityHash changes. It checks the view model's current state
    // directly rather than the collected value, and dials only from Idle, so coming back to the
    // screen during a call does not place another.
    LaunchedEffect(identityHash) {
        viewModel.resolvePeerName(identityHash)
        if (viewModel.callState.value is CallState.Idle) viewModel.initiateCall(identityHash, CodecProfile.fromCode(profileCode))
    }
    // Back at Idle after the call was under way (a hang-up before it connected) the screen goes too.
    var underWay by remember { mutableStateOf(false) }
    // Each state change re-launches this effect. Ended, Rejected and Busy close the screen after
    // one second. Idle closes it only once a non-Idle state has been seen, so the Idle found at
    // entry, before initiateCall moves the state on, leaves the screen open. A newer state
    // arriving within that second cancels the pending close.
    LaunchedEffect(callState) {
        if (callState !is CallState.Idle) underWay = true
        if (callState is CallState.Ended || callState is CallState.Rejected || callState is CallState.Busy || (underWay && callState is CallState.Idle)) {
            delay(1_000)
            onEndCall()
        }
    }
    // Active shows the duration as minutes and two-digit seconds: a duration of 125 gives 125 / 60
    // = 2 and 125 % 60 = 5, so "2:05". Other states show their class's simple name, or an empty
    // string if it has none.
    val status =
        when (callState) {
            is CallState.Active -> "%d:%02d".format(duration / 60, duration % 60)
            else -> callState::class.simpleName.orEmpty()
        }
    CallLayout(peerName ?: identityHash, status) {
        FilledTonalButton(onClick = viewModel::toggleMute) { Text(stringResource(if (isMuted) R.string.call_unmute else R.string.call_mute)) }
        FilledTonalButton(onClick = viewModel::toggleSpeaker) { Text(stringResource(if (isSpeakerOn) R.string.call_earpiece else R.string.call_speaker)) }
        // The routes are refreshed before the sheet opens, so the sheet reads an updated
        // audioRoutes value.
        FilledTonalButton(onClick = {
            viewModel.refreshAudioRoutes()
            showRouteSheet = true
        }) { Text(stringResource(R.string.call_audio_title)) }
        FilledTonalButton(onClick = { showProfileSheet = true }) { Text(stringResource(profile.labelRes)) }
        FilledTonalButton(onClick = viewModel::cycleCallMode) { Text(stringResource(if (pushToTalk) R.string.call_mode_duplex else R.string.call_mode_ptt)) }
        if (pushToTalk) {
            // Each tap sends the opposite of the current isPttActive value, so the button works as
            // a toggle rather than press-and-hold.
            Button(onClick = { viewModel.onPttPressed(!talking) }) { Text(stringResource(if (talking) R.string.call_ptt_release else R.string.call_ptt_talk)) }
        }
        Button(onClick = viewModel::endCall, colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error)) { callEndIcon() }
    }
    if (showRouteSheet) {
        // Both sheets pass the choice to the view model and then close. They also close on dismiss
        // without a choice.
        CallAudioRouteSheet(audioRoutes, onRouteSelected = {
            viewModel.onAudioRouteSelected(it)
            showRouteSheet = false
        }, onDismiss = { showRouteSheet = false })
    }
    if (showProfileSheet) {
        CallProfileSheet(profile, onProfileSelected = {
            viewModel.switchProfile(it)
            showProfileSheet = false
        }, onDismiss = { showProfileSheet = false })
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun CallLayout(
    title: String,
    status: String,
    actions: @Composable () -> Unit,
) {
    // SpaceBetween puts the title block at the top and the buttons at the bottom. The FlowRow
    // wraps buttons onto further centered rows when they do not fit the width.
    Column(
        Modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title, style = MaterialTheme.typography.headlineMedium)
            Text(status, style = MaterialTheme.typography.bodyLarge)
        }
        FlowRow(horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterHorizontally), verticalArrangement = Arrangement.spacedBy(16.dp)) { actions() }
    }
}
