/*
 * Returns the probe array for the AttachmentViewModel binds lazy-map-key class. It is fetched once
 * through double-checked locking on the volatile flag, and the same object is returned from then
 * on.
 */
package network.columba.app.viewmodel;

public final class AttachmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey_ProbeCache {
  private static volatile boolean INITIALIZED;

  private static Object CONST;

  public static Object get() {
    if (!INITIALIZED) {
      synchronized (AttachmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey_ProbeCache.class) {
        if (!INITIALIZED) {
          CONST = (Object) AttachmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey.$jacocoInit(null, "$jacocoData", Object.class);
          INITIALIZED = true;
        }
      }
    }
    return CONST;
  }
}
