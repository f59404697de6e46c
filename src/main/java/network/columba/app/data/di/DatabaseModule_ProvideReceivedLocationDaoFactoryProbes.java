/*
 * Caches the received location factory's probe array after one locked first fetch; the volatile
 * flag makes later reads lock-free.
 */
package network.columba.app.data.di;

public  final class DatabaseModule_ProvideReceivedLocationDaoFactoryProbes {
  private static Object __$__jacocoData__$__$__;

  private static volatile boolean $jacocoInitialized;

  public static Object get() {
    if (!$jacocoInitialized) {
	    synchronized (DatabaseModule_ProvideReceivedLocationDaoFactoryProbes.class){
	    if (!$jacocoInitialized) {
	    __$__jacocoData__$__$__ = DatabaseModule_ProvideReceivedLocationDaoFactory.$jacocoInit(null, "$jacocoData",Object.class);

	    // Written last so readers that see true also see the stored array.
	    $jacocoInitialized = true;
	}}}
	return __$__jacocoData__$__$__;
  }
}
