package network.columba.app.viewmodel;

public final class ContactsViewModel_HiltModules_BindsModule_ProbeHolder {
	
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
			synchronized( ContactsViewModel_HiltModules_BindsModule_ProbeHolder.class ) {
			
				// Rechecked under the lock. BindsModule's probes form their own array of 1, apart
				// from the outer class.
				if( !initialized ) {
					probeData = (Object) ContactsViewModel_HiltModules.BindsModule.$jacocoInit( null, "$jacocoData", Object.class );
					initialized = true;
				}
			}
		}
		return probeData;
	}
}
