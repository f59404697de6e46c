/*
 * Fetches AttachmentViewModel_Factory's probe array once under a lock and returns the cached array
 * on every later call.
 */
package network.columba.app.viewmodel;

public final class AttachmentViewModel_Factory_ProbeCache {
  private static volatile boolean INITIALIZED;

  private static Object CONST;

  public static Object get() {
    if (!INITIALIZED) {
      synchronized (AttachmentViewModel_Factory_ProbeCache.class) {
        if (!INITIALIZED) {
          CONST = (Object) AttachmentViewModel_Factory.$jacocoInit(null, "$jacocoData", Object.class);
          INITIALIZED = true;
        }
      }
    }
    return CONST;
  }
}
