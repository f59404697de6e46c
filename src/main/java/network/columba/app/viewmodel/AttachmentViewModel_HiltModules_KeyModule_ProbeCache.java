/*
 * Caches KeyModule's two-slot probe array, where slot 0 is set by the private constructor and slot
 * 1 each time provide runs. The first get fetches the array under the lock.
 */
package network.columba.app.viewmodel;

public final class AttachmentViewModel_HiltModules_KeyModule_ProbeCache {
  private static volatile boolean INITIALIZED;

  private static Object CONST;

  public static Object get() {
    if (!INITIALIZED) {
      synchronized (AttachmentViewModel_HiltModules_KeyModule_ProbeCache.class) {
        if (!INITIALIZED) {
          CONST = (Object) AttachmentViewModel_HiltModules.KeyModule.$jacocoInit(null, "$jacocoData", Object.class);
          INITIALIZED = true;
        }
      }
    }
    return CONST;
  }
}
