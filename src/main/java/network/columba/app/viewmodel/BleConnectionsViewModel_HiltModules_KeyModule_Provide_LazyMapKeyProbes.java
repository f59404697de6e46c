/*
 * Fetches the probe array of the KeyModule map-key class once, under a lock on this class, and
 * hands the cached array to every later caller.
 */
package network.columba.app.viewmodel;

/**
 * Lazily loads and caches the JaCoCo probe array of
 * {@link BleConnectionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey}.
 */
public final class BleConnectionsViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes {
	private static Object $jacocoProbes;
	private static volatile boolean $jacocoInitialized;

	public static Object get() {
		if (!$jacocoInitialized)
			synchronized(BleConnectionsViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes.class) {
				if (!$jacocoInitialized) {
					// The flag is written after the array, so a reader that sees true through the
					// volatile field also sees the stored array.
					$jacocoProbes = (Object) BleConnectionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.$jacocoInit(null, "$jacocoData", Object.class);
					$jacocoInitialized = true;
				}
			}
		return $jacocoProbes;
	}
}
