/*
 * Caches the probe array of the InstanceHolder nested in the key-set provide factory. The holder's
 * static initializer and its constructor call get, so the first use happens while the holder class
 * is initializing.
 */
package network.columba.app.viewmodel;

/**
 * Lazily loads and caches the JaCoCo probe array of
 * {@link BleConnectionsViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder}.
 */
public final class BleConnectionsViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolderProbes {
	private static Object $jacocoProbes;
	private static volatile boolean $jacocoInitialized;

	public static Object get() {
		if (!$jacocoInitialized)
			synchronized(BleConnectionsViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolderProbes.class) {
				if (!$jacocoInitialized) {
					// The check and the assignment inside the lock ensure the array is fetched
					// only once, even under concurrent first calls.
					$jacocoProbes = (Object) BleConnectionsViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.$jacocoInit(null, "$jacocoData", Object.class);
					$jacocoInitialized = true;
				}
			}
		return $jacocoProbes;
	}
}
