/*
 * Fetches the probe array of the Binds map-key class once, under a lock on this class, and returns
 * the cached array on every later call.
 */
package network.columba.app.viewmodel;

/**
 * Lazily loads and caches the JaCoCo probe array of
 * {@link BleConnectionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey}.
 */
public final class BleConnectionsViewModel_HiltModules_BindsModule_Binds_LazyMapKeyProbes {
	private static Object $jacocoProbes;
	private static volatile boolean $jacocoInitialized;

	public static Object get() {
		if (!$jacocoInitialized)
			synchronized(BleConnectionsViewModel_HiltModules_BindsModule_Binds_LazyMapKeyProbes.class) {
				// Rechecked inside the lock because another thread may have loaded the array while
				// this one waited.
				if (!$jacocoInitialized) {
					$jacocoProbes = (Object) BleConnectionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.$jacocoInit(null, "$jacocoData", Object.class);
					$jacocoInitialized = true;
				}
			}
		return $jacocoProbes;
	}
}
