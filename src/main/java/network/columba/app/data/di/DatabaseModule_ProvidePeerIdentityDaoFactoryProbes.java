/*
 * Fetches the factory's probe array on first use and caches it, with double-checked locking so
 * concurrent first callers share one array.
 */
package network.columba.app.data.di;

public  final class DatabaseModule_ProvidePeerIdentityDaoFactoryProbes {
  private static Object __$__jacocoData__$__$__;

  private static volatile boolean $jacocoInitialized;

  public static Object get() {
    if (!$jacocoInitialized) {
	    synchronized (DatabaseModule_ProvidePeerIdentityDaoFactoryProbes.class){
	    if (!$jacocoInitialized) {
	    __$__jacocoData__$__$__ = DatabaseModule_ProvidePeerIdentityDaoFactory.$jacocoInit(null, "$jacocoData",Object.class);

	    // Set after the field so a thread that sees true also sees the array.
	    $jacocoInitialized = true;
	}}}
	return __$__jacocoData__$__$__;
  }
}
