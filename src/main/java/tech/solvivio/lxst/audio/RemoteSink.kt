package tech.solvivio.lxst.audio

/**
 * Remote (Telephone-level) sink.
 */
abstract class RemoteSink : Sink()
