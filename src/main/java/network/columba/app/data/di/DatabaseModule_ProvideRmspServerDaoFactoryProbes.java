/*
 * Fetches and caches the RMSP server factory's probe array once, using double-checked locking on
 * the class.
 */
package network.columba.app.data.di;

public  final class DatabaseModule_ProvideRmspServerDaoFactoryProbes {
  private static Object __$__jacocoData__$__$__;

  private static volatile boolean $jacocoInitialized;

  public static Object get() {
    if (!$jacocoInitialized) {
	    synchronized (DatabaseModule_ProvideRmspServerDaoFactoryProbes.class){
	    if (!$jacocoInitialized) {
	    __$__jacocoData__$__$__ = DatabaseModule_ProvideRmspServerDaoFactory.$jacocoInit(null, "$jacocoData",Object.class);

	    // Set after the field is stored so lock-free readers see the array.
	    $jacocoInitialized = true;
	}}}
	return __$__jacocoData__$__$__;
  }
}
