/*
 * Caches the probe array for InterfaceDatabaseModule_ProvideDefaultDispatcherFactory, so the
 * coverage runtime is queried only on the first get and every later call gets the same array.
 */
package network.columba.app.di;

// Loads the coverage probe array of InterfaceDatabaseModule_ProvideDefaultDispatcherFactory once.
public final class InterfaceDatabaseModule_ProvideDefaultDispatcherFactoryProbes {
  private static Object $jacocoData;

  private static volatile boolean $jacocoInit;

  public static Object get() {
    // Double-checked locking keeps later calls lock-free and lets only one thread fetch the array.
    if (!InterfaceDatabaseModule_ProvideDefaultDispatcherFactoryProbes.$jacocoInit) {
      synchronized(InterfaceDatabaseModule_ProvideDefaultDispatcherFactoryProbes.class) {
        if(!InterfaceDatabaseModule_ProvideDefaultDispatcherFactoryProbes.$jacocoInit) {
          $jacocoData = (Object)InterfaceDatabaseModule_ProvideDefaultDispatcherFactory.$jacocoInit(null, "$jacocoData", Object.class);
          // Written after $jacocoData is stored, so the volatile write publishes the array to
          // threads that read the flag as true.
          InterfaceDatabaseModule_ProvideDefaultDispatcherFactoryProbes.$jacocoInit = true;
        }
      }
    }
    return $jacocoData;
  }
}
