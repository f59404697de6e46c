/*
 * Fetches the coverage probe array of HttpsUpdateHttp_Factory on first use and returns the same
 * cached array afterwards.
 */
package network.columba.app.update;

/** Lazily loads the coverage probe array of HttpsUpdateHttp_Factory. */
public final class HttpsUpdateHttpProbes {
  private static Object CONST;

  private static volatile boolean INITIALIZED;

  public static Object get() {
    if (!INITIALIZED) {
      synchronized (HttpsUpdateHttpProbes.class) {
        if (!INITIALIZED) {
          CONST = HttpsUpdateHttp_Factory.$jacocoInit(null, "$jacocoData", Object.class);
          // Publishing the flag after CONST is what makes the lock-free first check return a
          // non-null array.
          INITIALIZED = true;
        }
      }
    }
    return CONST;
  }
}
