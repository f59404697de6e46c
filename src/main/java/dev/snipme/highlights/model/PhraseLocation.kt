/*
 * Pairs a start and end integer as a kotlinx.serialization-serializable value.
 */
package dev.snipme.highlights.model

import kotlinx.serialization.Serializable

@Serializable
data class PhraseLocation(
    val start: Int,
    val end: Int
)
