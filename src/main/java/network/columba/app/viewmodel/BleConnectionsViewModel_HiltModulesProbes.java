/*
 * Caches the probe array of BleConnectionsViewModel_HiltModules and fetches it through that
 * class's $jacocoInit on the first call to get.
 */
package network.columba.app.viewmodel;

/**
 * Lazily loads and caches the JaCoCo probe array of {@link BleConnectionsViewModel_HiltModules}.
 */
public final class BleConnectionsViewModel_HiltModulesProbes {
	private static Object $jacocoProbes;
	private static volatile boolean $jacocoInitialized;

	public static Object get() {
		if (!$jacocoInitialized)
			synchronized(BleConnectionsViewModel_HiltModulesProbes.class) {
				if (!$jacocoInitialized) {
					// The $jacocoInit shown here ignores all three of its arguments.
					$jacocoProbes = (Object) BleConnectionsViewModel_HiltModules.$jacocoInit(null, "$jacocoData", Object.class);
					$jacocoInitialized = true;
				}
			}
		return $jacocoProbes;
	}
}
