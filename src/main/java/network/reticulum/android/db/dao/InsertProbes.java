/*
 * Returns InsertAdapter's probe array. The first call fetches it under a class lock, and later
 * calls return the cached object without locking.
 */
package network.reticulum.android.db.dao;

// Lazily fetches and caches the coverage probe array of InsertAdapter.
public final class InsertProbes {
  private static volatile boolean INITIALIZED;

  private static Object CONST;

  public static Object get() {
    if (!InsertProbes.INITIALIZED) {
      synchronized(InsertProbes.class) {
        if (!InsertProbes.INITIALIZED) {
          InsertProbes.CONST = InsertAdapter.$jacocoInit(null, "$jacocoData", Object.class);
          InsertProbes.INITIALIZED = true;
        }
      }
    }
    return InsertProbes.CONST;
  }
}
