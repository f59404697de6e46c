/*
 * Returns the outer module holder's one-slot probe array, fetched on first use under
 * synchronization and cached for all later calls.
 */
package network.columba.app.viewmodel;

public final class AttachmentViewModel_HiltModules_ProbeCache {
  private static volatile boolean INITIALIZED;

  private static Object CONST;

  public static Object get() {
    if (!INITIALIZED) {
      synchronized (AttachmentViewModel_HiltModules_ProbeCache.class) {
        if (!INITIALIZED) {
          CONST = (Object) AttachmentViewModel_HiltModules.$jacocoInit(null, "$jacocoData", Object.class);
          INITIALIZED = true;
        }
      }
    }
    return CONST;
  }
}
