package network.columba.app.ui.screens

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// Handles taps with a no-op so they are consumed here.
internal val ThreadSheetTapHandler = PointerInputEventHandler { detectTapGestures(onTap = {}) }
