package network.columba.app.viewmodel;

public final class ContactsViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolder_ProbeHolder {
	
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
			synchronized( ContactsViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolder_ProbeHolder.class ) {
			
				if( !initialized ) {
					// Loads the probes of the nested InstanceHolder. That is a separate array of
					// 2, apart from the outer factory's 5.
					probeData = (Object) ContactsViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.$jacocoInit( null, "$jacocoData", Object.class );
					initialized = true;
				}
			}
		}
		return probeData;
	}
}
