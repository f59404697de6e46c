// Stand-in for the Kotlin Reticulum core's link.Link (not served): status, keepalive and timeout only.
package network.reticulum.link

class Link(var keepalive: Long = 360_000L) {
    /** 4 = closed. */
    @Volatile var status: Int = 0
    @Volatile var lastInbound: Long = System.currentTimeMillis()

    /** Closes the link when nothing came in for twice the keepalive. */
    fun checkTimeout() {
        if (System.currentTimeMillis() - lastInbound > keepalive * 2) status = 4
    }

    companion object {
        fun log(message: String) = println("[Link] $message")
    }
}
