package network.columba.app.service;

/**
 * Lazily initialized holder for the JaCoCo probe array of
 * {@code network.columba.app.service.AttachmentStorageService_Factory}.
 */
public final class AttachmentStorageServiceProbes {

	private static volatile boolean INITIALIZED;
	private static Object CONST;

	public static Object get() {
		if (!INITIALIZED) {
			synchronized(AttachmentStorageServiceProbes.class) {
				if (!INITIALIZED) {
					// The array is fetched once; later calls return the same shared array.
					CONST = AttachmentStorageService_Factory.$jacocoInit(null, "$jacocoData", Object.class);
					INITIALIZED = true;
				}
			}
		}
		return CONST;
	}
}
