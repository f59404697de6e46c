/*
 * Loads the probe array of the key-set provide factory on the first get call, using double-checked
 * locking, and returns the same array afterwards.
 */
package network.columba.app.viewmodel;

/**
 * Lazily loads and caches the JaCoCo probe array of
 * {@link BleConnectionsViewModel_HiltModules_KeyModule_ProvideFactory}.
 */
public final class BleConnectionsViewModel_HiltModules_KeyModule_ProvideFactoryProbes {
	private static Object $jacocoProbes;
	private static volatile boolean $jacocoInitialized;

	public static Object get() {
		if (!$jacocoInitialized)
			synchronized(BleConnectionsViewModel_HiltModules_KeyModule_ProvideFactoryProbes.class) {
				if (!$jacocoInitialized) {
					// The call goes through the factory's own $jacocoInit, which asks Offline for
					// an array of five slots.
					$jacocoProbes = (Object) BleConnectionsViewModel_HiltModules_KeyModule_ProvideFactory.$jacocoInit(null, "$jacocoData", Object.class);
					$jacocoInitialized = true;
				}
			}
		return $jacocoProbes;
	}
}
