/*
 * Lazily fetches and caches the coverage probe array that
 * PersistenceModule_ProvideCallsFromContactsGateFactory marks.
 */
package network.columba.app.rns.host.di;

public final class PersistenceModuleProvideCallsFromContactsGateFactoryProbes {
  private static transient Object $jacocoData;

  private static transient volatile boolean $jacocoInit;

  /** Loads the coverage probe array once and returns it on every call. */
  public static Object get() {
    if (!$jacocoInit) {
      synchronized (PersistenceModuleProvideCallsFromContactsGateFactoryProbes.class) {
        if (!$jacocoInit) {
          $jacocoData = PersistenceModule_ProvideCallsFromContactsGateFactory.$jacocoInit(null, "$jacocoData", Object.class);
          $jacocoInit = true;
        }
      }
    }
    return $jacocoData;
  }
}
