package network.columba.app.viewmodel;

public final class ContactsViewModel_HiltModules_BindsModule_Binds_LazyMapKey_ProbeHolder {
	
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
			synchronized( ContactsViewModel_HiltModules_BindsModule_Binds_LazyMapKey_ProbeHolder.class ) {
			
				if( !initialized ) {
					// Rechecked under the lock so that threads racing past the outer test load
					// these probes only once.
					probeData = (Object) ContactsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.$jacocoInit( null, "$jacocoData", Object.class );
					initialized = true;
				}
			}
		}
		return probeData;
	}
}
