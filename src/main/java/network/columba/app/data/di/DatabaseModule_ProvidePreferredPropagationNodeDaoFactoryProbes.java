/*
 * Lazily loads and caches the probe array for the propagation node factory; the volatile flag lets
 * later calls skip the lock.
 */
package network.columba.app.data.di;

public  final class DatabaseModule_ProvidePreferredPropagationNodeDaoFactoryProbes {
  private static Object __$__jacocoData__$__$__;

  private static volatile boolean $jacocoInitialized;

  public static Object get() {
    if (!$jacocoInitialized) {
	    synchronized (DatabaseModule_ProvidePreferredPropagationNodeDaoFactoryProbes.class){
	    if (!$jacocoInitialized) {
	    __$__jacocoData__$__$__ = DatabaseModule_ProvidePreferredPropagationNodeDaoFactory.$jacocoInit(null, "$jacocoData",Object.class);

	    // If $jacocoInit throws, this line is not reached and the next call retries.
	    $jacocoInitialized = true;
	}}}
	return __$__jacocoData__$__$__;
  }
}
