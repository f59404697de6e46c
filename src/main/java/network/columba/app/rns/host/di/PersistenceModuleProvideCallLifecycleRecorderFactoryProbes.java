/*
 * Lazily fetches and caches the coverage probe array that
 * PersistenceModule_ProvideCallLifecycleRecorderFactory marks.
 */
package network.columba.app.rns.host.di;

public final class PersistenceModuleProvideCallLifecycleRecorderFactoryProbes {
  private static transient Object $jacocoData;

  private static transient volatile boolean $jacocoInit;

  /** Loads the coverage probe array once and returns it on every call. */
  public static Object get() {
    if (!$jacocoInit) {
      synchronized (PersistenceModuleProvideCallLifecycleRecorderFactoryProbes.class) {
        // The second check, made under the class lock, keeps two racing threads from both loading
        // the array; the volatile flag then publishes the array to later readers.
        if (!$jacocoInit) {
          $jacocoData = PersistenceModule_ProvideCallLifecycleRecorderFactory.$jacocoInit(null, "$jacocoData", Object.class);
          // The volatile write comes after the array is stored, so no unlocked reader can see true
          // while the array is still unset.
          $jacocoInit = true;
        }
      }
    }
    return $jacocoData;
  }
}
