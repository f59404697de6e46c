/*
 * Caches the probe array for InterfaceDatabaseModule_ProvideApplicationScopeFactory, so each of
 * its methods gets the same boolean[] and the coverage runtime is asked only once.
 */
package network.columba.app.di;

// Loads the coverage probe array of InterfaceDatabaseModule_ProvideApplicationScopeFactory once.
public final class InterfaceDatabaseModule_ProvideApplicationScopeFactoryProbes {
  private static Object $jacocoData;

  private static volatile boolean $jacocoInit;

  public static Object get() {
    // The fast path reads only the volatile flag, and the lock is taken just until the first fetch
    // completes.
    if (!InterfaceDatabaseModule_ProvideApplicationScopeFactoryProbes.$jacocoInit) {
      synchronized(InterfaceDatabaseModule_ProvideApplicationScopeFactoryProbes.class) {
        if(!InterfaceDatabaseModule_ProvideApplicationScopeFactoryProbes.$jacocoInit) {
          $jacocoData = (Object)InterfaceDatabaseModule_ProvideApplicationScopeFactory.$jacocoInit(null, "$jacocoData", Object.class);
          // Written after $jacocoData, so a thread that sees true is guaranteed to see the stored
          // array.
          InterfaceDatabaseModule_ProvideApplicationScopeFactoryProbes.$jacocoInit = true;
        }
      }
    }
    return $jacocoData;
  }
}
