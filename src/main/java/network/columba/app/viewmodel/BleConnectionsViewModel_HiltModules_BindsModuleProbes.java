/*
 * Lazily fetches and caches the probe array of the nested BindsModule. Only the first caller takes
 * the lock on this class.
 */
package network.columba.app.viewmodel;

/**
 * Lazily loads and caches the JaCoCo probe array of
 * {@link BleConnectionsViewModel_HiltModules.BindsModule}.
 */
public final class BleConnectionsViewModel_HiltModules_BindsModuleProbes {
	private static Object $jacocoProbes;
	private static volatile boolean $jacocoInitialized;

	public static Object get() {
		if (!$jacocoInitialized)
			synchronized(BleConnectionsViewModel_HiltModules_BindsModuleProbes.class) {
				if (!$jacocoInitialized) {
					$jacocoProbes = (Object) BleConnectionsViewModel_HiltModules.BindsModule.$jacocoInit(null, "$jacocoData", Object.class);
					// Set last, so readers that see true through the volatile flag also see the
					// assigned array.
					$jacocoInitialized = true;
				}
			}
		return $jacocoProbes;
	}
}
