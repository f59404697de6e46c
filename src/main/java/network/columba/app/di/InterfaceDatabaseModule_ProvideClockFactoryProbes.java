/*
 * Holds the probe array for InterfaceDatabaseModule_ProvideClockFactory, loading it on the first
 * get and returning the same object afterwards.
 */
package network.columba.app.di;

// Loads the coverage probe array of InterfaceDatabaseModule_ProvideClockFactory once.
public final class InterfaceDatabaseModule_ProvideClockFactoryProbes {
  private static Object $jacocoData;

  private static volatile boolean $jacocoInit;

  public static Object get() {
    // Double-checked locking: the outer check avoids the lock once loaded, and the inner check
    // prevents a second fetch by a racing thread.
    if (!InterfaceDatabaseModule_ProvideClockFactoryProbes.$jacocoInit) {
      synchronized(InterfaceDatabaseModule_ProvideClockFactoryProbes.class) {
        if(!InterfaceDatabaseModule_ProvideClockFactoryProbes.$jacocoInit) {
          $jacocoData = (Object)InterfaceDatabaseModule_ProvideClockFactory.$jacocoInit(null, "$jacocoData", Object.class);
          // The volatile write follows the store to $jacocoData, which makes the array visible to
          // readers of the flag.
          InterfaceDatabaseModule_ProvideClockFactoryProbes.$jacocoInit = true;
        }
      }
    }
    return $jacocoData;
  }
}
