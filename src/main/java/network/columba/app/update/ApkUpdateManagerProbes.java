/*
 * Lazily fetches the coverage probe array of ApkUpdateManager_Factory and caches it, so every
 * caller gets the same instance.
 */
package network.columba.app.update;

/** Lazily loads the coverage probe array of ApkUpdateManager_Factory. */
public final class ApkUpdateManagerProbes {
  private static Object CONST;

  private static volatile boolean INITIALIZED;

  public static Object get() {
    if (!INITIALIZED) {
      synchronized (ApkUpdateManagerProbes.class) {
        if (!INITIALIZED) {
          CONST = ApkUpdateManager_Factory.$jacocoInit(null, "$jacocoData", Object.class);
          // Assigned only after CONST, which keeps the unlocked fast path from returning null.
          INITIALIZED = true;
        }
      }
    }
    return CONST;
  }
}
