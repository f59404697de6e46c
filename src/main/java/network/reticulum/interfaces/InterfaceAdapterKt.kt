package network.reticulum.interfaces

import network.reticulum.transport.InterfaceRef

/**
 * Converts an Interface to its Reticulum reference.
 * Uses InterfaceAdapter to get or create the reference.
 */
fun Interface.toRef(): InterfaceRef = InterfaceAdapter.getOrCreate(this)
