/*
 * Reschedules queued direct and opportunistic messages for one destination so they are attempted
 * now, then runs outbound processing. The scan of pendingOutbound runs under pendingOutboundMutex,
 * and processOutbound is called only after that lock is released. Each index set in the shared
 * probe array records which branch ran.
 */
package network.reticulum.lxmf

import kotlinx.coroutines.sync.withLock

import network.reticulum.common.toHexString

import org.jacoco.agent.rt.internal_29a6edd.Offline

/**
 * Makes pending direct and opportunistic messages for this destination due for delivery now,
 * then processes the outbound queue.
 */
internal suspend fun LXMRouter.markDeliveryAnnounceOutbound(destHashHex: String) {
  // Fetched once through MarkDeliveryAnnounceOutboundCondy0, so every call writes into the same
  // array.
  val `$jacocoInit` = MarkDeliveryAnnounceOutboundCondy0.get() as BooleanArray
  `$jacocoInit`[1] = true
  `$jacocoInit`[2] = true
  `$jacocoInit`[3] = true
  pendingOutboundMutex.withLock {
    `$jacocoInit`[4] = true
    try {
      `$jacocoInit`[8] = true
      `$jacocoInit`[9] = true
      val iterator = pendingOutbound.iterator()
      `$jacocoInit`[10] = true
      while (iterator.hasNext()) {
        val message = iterator.next()
        `$jacocoInit`[11] = true
        // Destinations are compared as hex strings, so destHashHex must use the same encoding that
        // toHexString produces; messages that do not match are left as they are.
        if (message.destinationHash.toHexString() != destHashHex) {
          `$jacocoInit`[12] = true
          continue
        }
        `$jacocoInit`[13] = true
        if ((message.method == DeliveryMethod.DIRECT)) {
          `$jacocoInit`[14] = true
        } else {
          `$jacocoInit`[15] = true
          // Methods other than DIRECT and OPPORTUNISTIC, such as PROPAGATED, are skipped and keep
          // their schedule.
          if (!(message.method == DeliveryMethod.OPPORTUNISTIC)) {
            `$jacocoInit`[16] = true
            continue
          }
          `$jacocoInit`[17] = true
        }
        // Only the next attempt time changes; the message stays in pendingOutbound at its existing
        // position.
        message.nextDeliveryAttempt = System.currentTimeMillis()
        `$jacocoInit`[18] = true
      }
    } catch (e: Throwable) {
      `$jacocoInit`[20] = true
      throw e
    }
    `$jacocoInit`[19] = true
  }
  `$jacocoInit`[21] = true
  // Runs after withLock returns. A kotlinx Mutex is not reentrant, so calling this inside the
  // block would suspend forever if processOutbound takes the same mutex.
  processOutbound()
  `$jacocoInit`[22] = true
  `$jacocoInit`[26] = true
}

/**
 * Looks up this function's probe array from the JaCoCo offline runtime; callers go through
 * MarkDeliveryAnnounceOutboundCondy0, so the lookup runs once.
 */
internal fun markDeliveryAnnounceOutboundJacocoInit(): BooleanArray {
  return Offline.getProbes(-7297460841199764418L, "network/reticulum/lxmf/LXMRouter\$handleDeliveryAnnounce\$1", 31)
}
