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

/** The slider shows the autoconnect count itself; zero means autoconnect is off. */
internal fun MutableState<Float>.updateSliderForAutoconnect(autoconnectCount: Int) {
  value = autoconnectCount.toFloat()
}
