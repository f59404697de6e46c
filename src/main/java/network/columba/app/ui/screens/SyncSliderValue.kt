package network.columba.app.ui.screens

import androidx.compose.runtime.MutableState

/** Brings the slider value in line with the autoconnect count. */
internal fun syncSliderValue(
  sliderValue: MutableState<Float>,
  autoconnectCount: Int,
) {
  // Delegates to updateSliderForAutoconnect on the same state object passed in.
  sliderValue.updateSliderForAutoconnect(autoconnectCount)
}
