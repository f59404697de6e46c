package network.columba.app.service;

/**
 * Lazily initialized holder for the JaCoCo probe array of
 * {@code network.columba.app.service.ConversationLinkManager_Factory}.
 */
public final class ConversationLinkManagerProbes {

	private static volatile boolean INITIALIZED;
	private static Object CONST;

	public static Object get() {
		if (!INITIALIZED) {
			synchronized(ConversationLinkManagerProbes.class) {
				if (!INITIALIZED) {
					// The array is fetched once; later calls return the same shared array.
					CONST = ConversationLinkManager_Factory.$jacocoInit(null, "$jacocoData", Object.class);
					INITIALIZED = true;
				}
			}
		}
		return CONST;
	}
}
