package network.columba.app.rns.ipc.callback;

/**
 * Lazily initialized holder for the JaCoCo probe array of
 * {@code network.columba.app.rns.ipc.callback.IRnsUnitEventCallback$Stub}.
 */
public final class StubProbes {

	private static volatile boolean INITIALIZED;
	private static Object CONST;

	public static Object get() {
		if (!INITIALIZED) {
			synchronized(StubProbes.class) {
				if (!INITIALIZED) {
					// The array is fetched once, and every later call returns that same array.
					CONST = IRnsUnitEventCallback.Stub.$jacocoInit(null, "$jacocoData", Object.class);
					INITIALIZED = true;
				}
			}
		}
		return CONST;
	}
}
