/*
 * Loads the probe array of BleConnectionsViewModel_Factory on the first get call, under a lock on
 * this class, and returns the cached array after that.
 */
package network.columba.app.viewmodel;

/**
 * Lazily loads and caches the JaCoCo probe array of {@link BleConnectionsViewModel_Factory}.
 */
public final class BleConnectionsViewModel_FactoryProbes {
	private static Object $jacocoProbes;
	private static volatile boolean $jacocoInitialized;

	public static Object get() {
		// This unlocked check lets later calls skip the lock; the second check inside stops two
		// racing threads from both loading the array.
		if (!$jacocoInitialized)
			synchronized(BleConnectionsViewModel_FactoryProbes.class) {
				if (!$jacocoInitialized) {
					$jacocoProbes = (Object) BleConnectionsViewModel_Factory.$jacocoInit(null, "$jacocoData", Object.class);
					$jacocoInitialized = true;
				}
			}
		return $jacocoProbes;
	}
}
