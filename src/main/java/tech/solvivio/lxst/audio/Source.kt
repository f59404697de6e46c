package tech.solvivio.lxst.audio

/** Produces float frames in `[-1, 1]` and hands them to its [sink]. */
abstract class Source {
    open var sink: Sink? = null

    abstract fun start()

    abstract fun stop()

    abstract fun isRunning(): Boolean
}

/** Takes float frames from sources. */
abstract class Sink {
    abstract fun canReceive(fromSource: Source? = null): Boolean

    abstract fun handleFrame(frame: FloatArray, source: Source? = null)

    abstract fun start()

    abstract fun stop()

    abstract fun isRunning(): Boolean
}

/** A sink on this device (speaker, mixer), as opposed to a [RemoteSink]. */
abstract class LocalSink : Sink()

/** A source on this device (microphone, tone), as opposed to a [RemoteSource]. */
abstract class LocalSource : Source()
