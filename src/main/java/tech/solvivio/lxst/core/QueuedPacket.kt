package tech.solvivio.lxst.core

/**
 * A queued encoded frame tagged with the capture epoch that was current when it was queued.
 */
internal class QueuedPacket(val frame: ByteArray, val epoch: Int)
