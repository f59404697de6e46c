/*
 * Returns DeleteExpiredBeforeStatement's probe array. It is fetched once under a class lock and
 * then cached for all later callers.
 */
package network.reticulum.android.db.dao;

// Lazily fetches and caches the coverage probe array of DeleteExpiredBeforeStatement.
public final class DeleteExpiredProbes {
  /**
   * Volatile publication lets the unlocked fast path see CONST fully set once this flag reads
   * true.
   */
  private static volatile boolean INITIALIZED;

  private static Object CONST;

  public static Object get() {
    if (!DeleteExpiredProbes.INITIALIZED) {
      synchronized(DeleteExpiredProbes.class) {
        if (!DeleteExpiredProbes.INITIALIZED) {
          DeleteExpiredProbes.CONST = DeleteExpiredBeforeStatement.$jacocoInit(null, "$jacocoData", Object.class);
          DeleteExpiredProbes.INITIALIZED = true;
        }
      }
    }
    return DeleteExpiredProbes.CONST;
  }
}
