package network.columba.app.viewmodel;

public final class ContactsViewModel_HiltModules_ProbeHolder {
	
	/**
	 * Coverage data accessor.
	 */
	private static Object 
		probeData;
		
	/**
	 * Synchronization flag.
	 */
	private static volatile boolean 
		initialized;
	
	/**
	 * Obtains the coverage probes of the instrumented class, loading them once.
	 */
	public static Object get() {
	
		if( !initialized ) {
			synchronized( ContactsViewModel_HiltModules_ProbeHolder.class ) {
			
				// Rechecked under the lock so the outer module's single-probe array is loaded
				// once.
				if( !initialized ) {
					probeData = (Object) ContactsViewModel_HiltModules.$jacocoInit( null, "$jacocoData", Object.class );
					initialized = true;
				}
			}
		}
		return probeData;
	}
}
