/*
 * Lazily obtains BindsModule's probe array, which has one slot used by its private constructor,
 * and caches it behind a volatile flag and the class lock.
 */
package network.columba.app.viewmodel;

public final class AttachmentViewModel_HiltModules_BindsModule_ProbeCache {
  private static volatile boolean INITIALIZED;

  private static Object CONST;

  public static Object get() {
    if (!INITIALIZED) {
      synchronized (AttachmentViewModel_HiltModules_BindsModule_ProbeCache.class) {
        if (!INITIALIZED) {
          CONST = (Object) AttachmentViewModel_HiltModules.BindsModule.$jacocoInit(null, "$jacocoData", Object.class);
          INITIALIZED = true;
        }
      }
    }
    return CONST;
  }
}
