/*
 * Fetches the InstanceHolder probe array once, with double-checked locking.
 */
package network.columba.app.service;

/**
 * Lazily initialized holder for the JaCoCo probe array of
 * {@code network.columba.app.service.ActiveConversationManager_Factory$InstanceHolder}.
 */
public final class ActiveConversationManagerInstanceHolderProbes {

	private static volatile boolean INITIALIZED;
	private static Object CONST;

	public static Object get() {
		if (!INITIALIZED) {
			synchronized(ActiveConversationManagerInstanceHolderProbes.class) {
				if (!INITIALIZED) {
					CONST = ActiveConversationManager_Factory.InstanceHolder.$jacocoInit(null, "$jacocoData", Object.class);
					// The volatile flag is written after CONST, so a thread that reads it as true
					// also sees the array.
					INITIALIZED = true;
				}
			}
		}
		return CONST;
	}
}
