/*
 * Pairs a FlasherStep with an Int label resource and a number.
 */
package network.columba.app.ui.screens.flasher.components

import network.columba.app.viewmodel.FlasherStep

/**
 * Private, so only code in this file can use it.
 */
private data class StepInfo(
    val step: FlasherStep,
    val labelRes: Int,
    val number: Int,
)
