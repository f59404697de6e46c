/*
 * Lazily fetches and caches the probe array of the nested KeyModule. Both its constructor and
 * provide read it through get.
 */
package network.columba.app.viewmodel;

/**
 * Lazily loads and caches the JaCoCo probe array of
 * {@link BleConnectionsViewModel_HiltModules.KeyModule}.
 */
public final class BleConnectionsViewModel_HiltModules_KeyModuleProbes {
	private static Object $jacocoProbes;
	private static volatile boolean $jacocoInitialized;

	public static Object get() {
		if (!$jacocoInitialized)
			synchronized(BleConnectionsViewModel_HiltModules_KeyModuleProbes.class) {
				if (!$jacocoInitialized) {
					$jacocoProbes = (Object) BleConnectionsViewModel_HiltModules.KeyModule.$jacocoInit(null, "$jacocoData", Object.class);
					// Assigned after the array, so the volatile write publishes the array to
					// readers on other threads.
					$jacocoInitialized = true;
				}
			}
		return $jacocoProbes;
	}
}
