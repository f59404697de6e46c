package network.columba.app.viewmodel;

public final class ContactsViewModel_HiltModules_KeyModule_ProvideFactory_ProbeHolder {
	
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
			synchronized( ContactsViewModel_HiltModules_KeyModule_ProvideFactory_ProbeHolder.class ) {
			
				// Rechecked under the class lock so threads passing the outer test call
				// $jacocoInit only once.
				if( !initialized ) {
					probeData = (Object) ContactsViewModel_HiltModules_KeyModule_ProvideFactory.$jacocoInit( null, "$jacocoData", Object.class );
					initialized = true;
				}
			}
		}
		return probeData;
	}
}
