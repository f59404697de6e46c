package network.columba.app.util

import network.columba.app.R

/** Checks a typed or pasted destination hash (16 bytes, 32 hex digits). */
object DestinationHashValidator {
    enum class HashErrorReason { EMPTY, WRONG_LENGTH, NOT_HEX }

    sealed class Result {
        data class Valid(val normalizedHash: String) : Result()

        data class Error(val reason: HashErrorReason, val args: List<Any> = emptyList()) : Result()
    }

    fun validate(input: String): Result {
        val cleaned = input.trim().replace(" ", "")
        if (cleaned.isEmpty()) return Result.Error(HashErrorReason.EMPTY)
        if (!cleaned.all { it.isDigit() || it.lowercaseChar() in 'a'..'f' }) return Result.Error(HashErrorReason.NOT_HEX)
        if (cleaned.length != LxstDestination.HASH_HEX_LENGTH) {
            return Result.Error(HashErrorReason.WRONG_LENGTH, listOf(cleaned.length))
        }
        return Result.Valid(LxstDestination.normalizeHash(cleaned)!!)
    }
}

/** String resource for a [DestinationHashValidator.HashErrorReason]. */
fun messageResource(reason: DestinationHashValidator.HashErrorReason): Int =
    when (reason) {
        DestinationHashValidator.HashErrorReason.EMPTY -> R.string.validation_identity_input_required
        DestinationHashValidator.HashErrorReason.WRONG_LENGTH -> R.string.validation_hash_length
        DestinationHashValidator.HashErrorReason.NOT_HEX -> R.string.validation_dest_hash_not_hex
    }
