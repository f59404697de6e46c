package network.columba.app.rns.host.flasher

/**
 * CRC-16-CCITT implementation.
 *
 * Little-endian byte order when appended to data.
 *
 * Reference: CRC-16-CCITT (poly 0x1021, init 0xFFFF, no reflection, no final XOR)
 *
 * Thread safety: Pure function with no mutable state — safe on any thread.
 */
object CRC16 {
    private const val INITIAL_VALUE = 0xFFFF

    /**
     * Calculates CRC-16-CCITT for the given byte data.
     *
     * @param data The input bytes.
     * @param initialCrc Optional initial CRC value for incremental computation.
     * @return 16-bit CRC value (0-65535).
     */
    fun calculate(data: ByteArray, initialCrc: Int = INITIAL_VALUE): Int {
        var crc = initialCrc
        for (byte in data) {
            // Swap the register's two bytes, dropping bits above 16 left by the last round, then
            // XOR in the data byte.
            crc = (crc ushr 8 and 0xFF or (crc shl 8 and 0xFF00)) xor (byte.toInt() and 0xFF)
            crc = crc xor ((crc and 0xFF) ushr 4)
            crc = crc xor ((crc shl 8) shl 4)
            crc = crc xor (((crc and 0xFF) shl 4) shl 1)
        }
        // The shifts above leave bits past bit 15; masking keeps 0-65535. Empty data returns
        // initialCrc masked, 0xFFFF by default.
        return crc and 0xFFFF
    }

    /**
     * Calculates CRC-16-CCITT for the given byte list.
     */
    fun calculate(data: List<Byte>, initialCrc: Int = INITIAL_VALUE): Int {
        return calculate(data.toByteArray(), initialCrc)
    }

    /**
     * Appends a little-endian CRC-16 checksum to the given data list.
     *
     * @param data The data bytes to append the CRC to.
     * @return The data list with 2 CRC bytes appended (little-endian).
     */
    fun appendCrc(data: List<Byte>): List<Byte> {
        val crc = calculate(data)
        // Low byte first: a CRC of 0x1234 appends 0x34, then 0x12.
        val crcBytes = byteArrayOf(
            (crc and 0xFF).toByte(),
            (crc ushr 8 and 0xFF).toByte(),
        )
        return data + crcBytes.toList()
    }
}
