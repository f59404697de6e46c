/*
 * Serializable CodeHighlight subtype that carries only the inherited phrase location.
 */
package dev.snipme.highlights.model

import kotlinx.serialization.Serializable

@Serializable
public data class BoldHighlight(override val location: PhraseLocation): CodeHighlight()
