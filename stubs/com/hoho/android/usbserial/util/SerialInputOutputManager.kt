/*
 * Stand-in for usb-serial-for-android (com.hoho.android.usbserial), which no registry here serves.
 * Only the members the app calls: a thread that reads the port and hands each chunk to a listener.
 */
package com.hoho.android.usbserial.util

import com.hoho.android.usbserial.driver.UsbSerialPort

class SerialInputOutputManager(
    private val port: UsbSerialPort,
    private val listener: Listener,
) {
    interface Listener {
        fun onNewData(data: ByteArray)

        fun onRunError(e: Exception)
    }

    @Volatile private var running = false
    private var thread: Thread? = null

    fun start() {
        check(!running) { "Already started" }
        running = true
        thread =
            Thread({
                val buffer = ByteArray(4096)
                try {
                    while (running) {
                        val n = port.read(buffer, 0)
                        if (n > 0) listener.onNewData(buffer.copyOf(n))
                    }
                } catch (e: Exception) {
                    if (running) {
                        running = false
                        listener.onRunError(e)
                    }
                }
            }, "SerialInputOutputManager").apply {
                isDaemon = true
                start()
            }
    }

    fun stop() {
        running = false
    }
}
