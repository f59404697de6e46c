/*
 * Lazily caches the thread DAO factory's probe array; the volatile flag lets calls after the first
 * skip the lock.
 */
package network.columba.app.data.di;

public  final class DatabaseModule_ProvideThreadDaoFactoryProbes {
  private static Object __$__jacocoData__$__$__;

  private static volatile boolean $jacocoInitialized;

  public static Object get() {
    if (!$jacocoInitialized) {
	    synchronized (DatabaseModule_ProvideThreadDaoFactoryProbes.class){
	    if (!$jacocoInitialized) {
	    __$__jacocoData__$__$__ = DatabaseModule_ProvideThreadDaoFactory.$jacocoInit(null, "$jacocoData",Object.class);

	    // Reached only if $jacocoInit returned, so a failed fetch is retried.
	    $jacocoInitialized = true;
	}}}
	return __$__jacocoData__$__$__;
  }
}
