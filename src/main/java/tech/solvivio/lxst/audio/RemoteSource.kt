package tech.solvivio.lxst.audio

/**
 * Remote (Telephone-level) audio source.
 */
abstract class RemoteSource : Source()
