package network.columba.app.viewmodel;

public final class ChatsViewModel_HiltModules_KeyModule_Provide_LazyMapKey_ProbeHolder {
	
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
			synchronized( ChatsViewModel_HiltModules_KeyModule_Provide_LazyMapKey_ProbeHolder.class ) {
			
				if( !initialized ) {
					// Rechecked under the lock so this class's $jacocoInit runs at most once,
					// whichever thread gets here first.
					probeData = (Object) ChatsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.$jacocoInit( null, "$jacocoData", Object.class );
					initialized = true;
				}
			}
		}
		return probeData;
	}
}
