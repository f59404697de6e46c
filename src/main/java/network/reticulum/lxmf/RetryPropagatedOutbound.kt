/*
 * Makes every queued message that wants propagated delivery and is still outbound due at once,
 * then triggers outbound processing. The flagging happens under pendingOutboundMutex, and
 * processOutbound runs after that lock is released.
 */
package network.reticulum.lxmf

import kotlinx.coroutines.sync.withLock

import org.jacoco.agent.rt.internal_29a6edd.Offline

/**
 * Makes pending propagated outbound messages due for delivery now, then processes the outbound queue.
 */
internal suspend fun LXMRouter.retryPropagatedOutbound() {
  val `$jacocoInit` = RetryPropagatedOutboundCondy0.get() as BooleanArray
  `$jacocoInit`[1] = true
  `$jacocoInit`[2] = true
  `$jacocoInit`[3] = true
  pendingOutboundMutex.withLock {
    `$jacocoInit`[4] = true
    try {
      `$jacocoInit`[8] = true
      `$jacocoInit`[9] = true
      // Read once, so every matching message gets the same timestamp.
      val now = System.currentTimeMillis()
      `$jacocoInit`[10] = true
      val iterator = pendingOutbound.iterator()
      `$jacocoInit`[11] = true
      while (iterator.hasNext()) {
        val message = iterator.next()
        `$jacocoInit`[12] = true
        // A message is rescheduled only when desiredMethod is PROPAGATED and state is OUTBOUND;
        // any other message keeps its schedule.
        if (!(message.desiredMethod == DeliveryMethod.PROPAGATED)) {
          `$jacocoInit`[13] = true
        } else if (!(message.state == MessageState.OUTBOUND)) {
          `$jacocoInit`[14] = true
        } else {
          `$jacocoInit`[15] = true
          // Set one millisecond in the past so the message is already due: with now at 1000, the
          // attempt time becomes 999, which is earlier than any later clock reading.
          message.nextDeliveryAttempt = now - 1L
          `$jacocoInit`[16] = true
        }
      }
    } catch (e: Throwable) {
      // Rethrown as is; withLock still releases the mutex.
      `$jacocoInit`[18] = true
      throw e
    }
    `$jacocoInit`[17] = true
  }
  `$jacocoInit`[19] = true
  // Called outside the lock because a kotlinx Mutex is not reentrant, so processOutbound would
  // otherwise wait on the mutex held here if it takes the same one.
  processOutbound()
  `$jacocoInit`[20] = true
  `$jacocoInit`[24] = true
}

/**
 * Fetches this function's probe array from the JaCoCo offline runtime;
 * RetryPropagatedOutboundCondy0 caches the result.
 */
internal fun retryPropagatedOutboundJacocoInit(): BooleanArray {
  return Offline.getProbes(6167970043814065653L, "network/reticulum/lxmf/LXMRouter\$establishPropagationLink\$link\$1\$1", 29)
}
