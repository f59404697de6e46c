/*
 * Caches the two-slot probe array of
 * InterfaceDatabaseModule_ProvideApplicationScopeFactory.InstanceHolder, fetching it from the
 * holder's $jacocoInit on the first get.
 */
package network.columba.app.di;

// Loads the coverage probe array of InterfaceDatabaseModule_ProvideApplicationScopeFactory.InstanceHolder once.
public final class InterfaceDatabaseModule_ProvideApplicationScopeFactory_InstanceHolderProbes {
  private static Object $jacocoData;

  private static volatile boolean $jacocoInit;

  public static Object get() {
    // First reached from InstanceHolder's static initializer while that class is still
    // initializing; the same thread may still call the holder's static $jacocoInit, so the nested
    // call does not block.
    if (!InterfaceDatabaseModule_ProvideApplicationScopeFactory_InstanceHolderProbes.$jacocoInit) {
      synchronized(InterfaceDatabaseModule_ProvideApplicationScopeFactory_InstanceHolderProbes.class) {
        if(!InterfaceDatabaseModule_ProvideApplicationScopeFactory_InstanceHolderProbes.$jacocoInit) {
          $jacocoData = (Object)InterfaceDatabaseModule_ProvideApplicationScopeFactory.InstanceHolder.$jacocoInit(null, "$jacocoData", Object.class);
          // Set only after the array is stored, so other threads skipping the lock never read a
          // null $jacocoData.
          InterfaceDatabaseModule_ProvideApplicationScopeFactory_InstanceHolderProbes.$jacocoInit = true;
        }
      }
    }
    return $jacocoData;
  }
}
