/*
 * Caches the two-slot probe array of
 * InterfaceDatabaseModule_ProvideDefaultDispatcherFactory.InstanceHolder, fetched once from the
 * holder's $jacocoInit.
 */
package network.columba.app.di;

// Loads the coverage probe array of InterfaceDatabaseModule_ProvideDefaultDispatcherFactory.InstanceHolder once.
public final class InterfaceDatabaseModule_ProvideDefaultDispatcherFactory_InstanceHolderProbes {
  private static Object $jacocoData;

  private static volatile boolean $jacocoInit;

  public static Object get() {
    // First entered from the holder's static initializer while that class is still initializing;
    // the same thread can still call its static $jacocoInit, so this does not block.
    if (!InterfaceDatabaseModule_ProvideDefaultDispatcherFactory_InstanceHolderProbes.$jacocoInit) {
      synchronized(InterfaceDatabaseModule_ProvideDefaultDispatcherFactory_InstanceHolderProbes.class) {
        if(!InterfaceDatabaseModule_ProvideDefaultDispatcherFactory_InstanceHolderProbes.$jacocoInit) {
          $jacocoData = (Object)InterfaceDatabaseModule_ProvideDefaultDispatcherFactory.InstanceHolder.$jacocoInit(null, "$jacocoData", Object.class);
          // Set after the store, so a reader that skips the lock on true finds the array already
          // present.
          InterfaceDatabaseModule_ProvideDefaultDispatcherFactory_InstanceHolderProbes.$jacocoInit = true;
        }
      }
    }
    return $jacocoData;
  }
}
