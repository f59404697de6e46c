package network.columba.app.viewmodel;

public final class ContactsViewModel_Factory_ProbeHolder {
	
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
			synchronized( ContactsViewModel_Factory_ProbeHolder.class ) {
			
				// Rechecked under the class lock so ContactsViewModel_Factory's probes are loaded
				// only once.
				if( !initialized ) {
					probeData = (Object) ContactsViewModel_Factory.$jacocoInit( null, "$jacocoData", Object.class );
					initialized = true;
				}
			}
		}
		return probeData;
	}
}
