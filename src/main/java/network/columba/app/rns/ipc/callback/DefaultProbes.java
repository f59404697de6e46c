package network.columba.app.rns.ipc.callback;

/**
 * Lazily initialized holder for the JaCoCo probe array of
 * {@code network.columba.app.rns.ipc.callback.IRnsUnitEventCallback$Default}.
 */
public final class DefaultProbes {

	private static volatile boolean INITIALIZED;
	private static Object CONST;

	public static Object get() {
		if (!INITIALIZED) {
			synchronized(DefaultProbes.class) {
				if (!INITIALIZED) {
					// The inner check stops a thread that waited on the lock from fetching the
					// array a second time.
					CONST = IRnsUnitEventCallback.Default.$jacocoInit(null, "$jacocoData", Object.class);
					INITIALIZED = true;
				}
			}
		}
		return CONST;
	}
}
