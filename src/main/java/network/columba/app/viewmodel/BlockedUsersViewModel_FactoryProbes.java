/*
 * Loads the probe array of BlockedUsersViewModel_Factory on the first get call, under a lock on
 * this class, and returns the cached array afterwards.
 */
package network.columba.app.viewmodel;

/**
 * Lazily loads and caches the JaCoCo probe array of {@link BlockedUsersViewModel_Factory}.
 */
public final class BlockedUsersViewModel_FactoryProbes {
	private static Object $jacocoProbes;
	private static volatile boolean $jacocoInitialized;

	public static Object get() {
		// This unlocked volatile check lets every call after the first skip synchronization.
		if (!$jacocoInitialized)
			synchronized(BlockedUsersViewModel_FactoryProbes.class) {
				if (!$jacocoInitialized) {
					$jacocoProbes = (Object) BlockedUsersViewModel_Factory.$jacocoInit(null, "$jacocoData", Object.class);
					$jacocoInitialized = true;
				}
			}
		return $jacocoProbes;
	}
}
