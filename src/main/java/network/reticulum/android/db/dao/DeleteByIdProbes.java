/*
 * Hands out DeleteByIdStatement's probe array. Double-checked locking fetches it at most once, so
 * every caller, including concurrent first callers, gets the same array.
 */
package network.reticulum.android.db.dao;

// Lazily fetches and caches the coverage probe array of DeleteByIdStatement.
public final class DeleteByIdProbes {
  /**
   * Volatile, so a thread that reads true here also sees the CONST value written before it, even
   * without entering the lock.
   */
  private static volatile boolean INITIALIZED;

  private static Object CONST;

  public static Object get() {
    if (!DeleteByIdProbes.INITIALIZED) {
      synchronized(DeleteByIdProbes.class) {
        if (!DeleteByIdProbes.INITIALIZED) {
          DeleteByIdProbes.CONST = DeleteByIdStatement.$jacocoInit(null, "$jacocoData", Object.class);
          DeleteByIdProbes.INITIALIZED = true;
        }
      }
    }
    return DeleteByIdProbes.CONST;
  }
}
