/*
 * Caches the two-entry coverage probe array of HttpsUpdateHttp_Factory.InstanceHolder, loading it
 * once under a lock guarded by a volatile flag.
 */
package network.columba.app.update;

/** Lazily loads the coverage probe array of HttpsUpdateHttp_Factory.InstanceHolder. */
public final class HttpsUpdateHttpInstanceHolderProbes {
  private static Object CONST;

  private static volatile boolean INITIALIZED;

  public static Object get() {
    if (!INITIALIZED) {
      synchronized (HttpsUpdateHttpInstanceHolderProbes.class) {
        if (!INITIALIZED) {
          CONST =
              HttpsUpdateHttp_Factory.InstanceHolder.$jacocoInit(
                  null, "$jacocoData", Object.class);
          // The flag is set last, so a thread that sees it true through the volatile read also
          // sees the stored array.
          INITIALIZED = true;
        }
      }
    }
    return CONST;
  }
}
