package network.columba.app.service;

/**
 * Lazily initialized holder for the JaCoCo probe array of
 * {@code network.columba.app.service.ActiveConversationManager_Factory}.
 */
public final class ActiveConversationManagerProbes {

	private static volatile boolean INITIALIZED;
	private static Object CONST;

	public static Object get() {
		if (!INITIALIZED) {
			synchronized(ActiveConversationManagerProbes.class) {
				if (!INITIALIZED) {
					// The factory's probe array is fetched once and shared by every later caller.
					CONST = ActiveConversationManager_Factory.$jacocoInit(null, "$jacocoData", Object.class);
					INITIALIZED = true;
				}
			}
		}
		return CONST;
	}
}
