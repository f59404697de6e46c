/*
 * Serializable sealed base for highlights; every subtype must supply a location.
 */
package dev.snipme.highlights.model

import kotlinx.serialization.Serializable

@Serializable
public sealed class CodeHighlight {

    abstract val location: PhraseLocation
}
