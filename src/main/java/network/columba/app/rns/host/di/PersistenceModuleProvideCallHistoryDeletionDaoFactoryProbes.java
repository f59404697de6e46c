/*
 * Lazily fetches and caches the coverage probe array that
 * PersistenceModule_ProvideCallHistoryDeletionDaoFactory marks.
 */
package network.columba.app.rns.host.di;

public final class PersistenceModuleProvideCallHistoryDeletionDaoFactoryProbes {
  private static transient Object $jacocoData;

  private static transient volatile boolean $jacocoInit;

  /** Loads the coverage probe array once and returns it on every call. */
  public static Object get() {
    if (!$jacocoInit) {
      synchronized (PersistenceModuleProvideCallHistoryDeletionDaoFactoryProbes.class) {
        if (!$jacocoInit) {
          $jacocoData = PersistenceModule_ProvideCallHistoryDeletionDaoFactory.$jacocoInit(null, "$jacocoData", Object.class);
          // The flag is set only after the array is stored, and since it is volatile, a reader
          // that sees true without the lock also sees the array.
          $jacocoInit = true;
        }
      }
    }
    return $jacocoData;
  }
}
