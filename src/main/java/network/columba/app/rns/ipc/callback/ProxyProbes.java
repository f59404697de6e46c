package network.columba.app.rns.ipc.callback;

/**
 * Lazily initialized holder for the JaCoCo probe array of
 * {@code network.columba.app.rns.ipc.callback.IRnsUnitEventCallback$Stub$Proxy}.
 */
public final class ProxyProbes {

	private static volatile boolean INITIALIZED;
	private static Object CONST;

	public static Object get() {
		if (!INITIALIZED) {
			synchronized(ProxyProbes.class) {
				if (!INITIALIZED) {
					// The array is fetched once, and all Proxy instances share it afterwards.
					CONST = IRnsUnitEventCallback.Stub.Proxy.$jacocoInit(null, "$jacocoData", Object.class);
					INITIALIZED = true;
				}
			}
		}
		return CONST;
	}
}
