/*
 * Returns MessageDetailViewModel_HiltModules' probe array, fetched on the first call. A volatile
 * flag plus a recheck under the class lock keeps the fetch to a single call.
 */
package network.columba.app.viewmodel;

// Lazily fetches and caches the coverage probe array of MessageDetailViewModel_HiltModules.
public final class MessageDetailViewModel_HiltModules_ProbeHolder {
  public static Object get() {
    if (INITIALIZED) return CONST;
    synchronized (MessageDetailViewModel_HiltModules_ProbeHolder.class) {
      if (INITIALIZED) return CONST;
      CONST = (java.lang.Object) MessageDetailViewModel_HiltModules.$jacocoInit(null, "$jacocoData", Object.class);
      INITIALIZED = true;
      return CONST;
    }
  }

  private static Object CONST;

  /**
   * Volatile, so the unlocked check sees the write made inside the lock.
   */
  private static volatile boolean INITIALIZED;
}
