/*
 * Holds the two-slot probe array for InterfaceDatabaseModule_ProvideClockFactory.InstanceHolder,
 * obtained through the holder's $jacocoInit on the first get.
 */
package network.columba.app.di;

// Loads the coverage probe array of InterfaceDatabaseModule_ProvideClockFactory.InstanceHolder once.
public final class InterfaceDatabaseModule_ProvideClockFactory_InstanceHolderProbes {
  private static Object $jacocoData;

  private static volatile boolean $jacocoInit;

  public static Object get() {
    // The first call comes from the holder's static initializer, and the same thread may call the
    // holder's static $jacocoInit during that initialization without waiting.
    if (!InterfaceDatabaseModule_ProvideClockFactory_InstanceHolderProbes.$jacocoInit) {
      synchronized(InterfaceDatabaseModule_ProvideClockFactory_InstanceHolderProbes.class) {
        if(!InterfaceDatabaseModule_ProvideClockFactory_InstanceHolderProbes.$jacocoInit) {
          $jacocoData = (Object)InterfaceDatabaseModule_ProvideClockFactory.InstanceHolder.$jacocoInit(null, "$jacocoData", Object.class);
          // Flag written after the data, so the unlocked path sees a stored array whenever it sees
          // true.
          InterfaceDatabaseModule_ProvideClockFactory_InstanceHolderProbes.$jacocoInit = true;
        }
      }
    }
    return $jacocoData;
  }
}
