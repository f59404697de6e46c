package network.columba.app.viewmodel

import java.io.InputStream

import network.columba.app.R

/**
 * Reads and validates a Reticulum identity file picked by the user.
 *
 * A valid identity file is exactly [IDENTITY_BYTES] raw bytes. Reads at most
 * [PROBE_BYTES] so a large binary picked by mistake is rejected without being
 * buffered in full.
 *
 * Failures are surfaced as [IdentityFileInvalidException] carrying a [UiMessage].
 */
object IdentityFileReader {
    /** Exact size in bytes of a valid identity file. */
    const val IDENTITY_BYTES = 64

    /**
     * One byte past the valid size: getting 65 bytes proves the file is too large without reading
     * the rest.
     */
    private const val PROBE_BYTES = IDENTITY_BYTES + 1

    fun read(input: InputStream): Result<ByteArray> =
        runCatching {
            val buffer = ByteArray(PROBE_BYTES)
            var total = 0
            while (total < buffer.size) {
                val read = input.read(buffer, total, buffer.size - total)
                // Stops on end of stream (-1) or a zero-length read, so a short file ends the
                // loop.
                if (read <= 0) break
                total += read
            }
            when {
                total > IDENTITY_BYTES ->
                    throw IdentityFileInvalidException(
                        UiMessage.Text(R.string.identity_file_error_too_large),
                    )
                // For example, a 40-byte file reports the wrong size with the count 40.
                total != IDENTITY_BYTES ->
                    throw IdentityFileInvalidException(
                        UiMessage.Text(R.string.identity_file_error_wrong_size, listOf(total)),
                    )
                else -> buffer.copyOf(IDENTITY_BYTES)
            }
        }
}
