/*
 * Supplies the two-slot probe array of the attachment factory's InstanceHolder, with slot 0 for
 * its constructor and slot 1 for the static block that creates INSTANCE. The array is cached after
 * the first synchronized fetch.
 */
package network.columba.app.viewmodel;

public final class AttachmentViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolder_ProbeCache {
  private static volatile boolean INITIALIZED;

  private static Object CONST;

  public static Object get() {
    if (!INITIALIZED) {
      synchronized (AttachmentViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolder_ProbeCache.class) {
        if (!INITIALIZED) {
          CONST = (Object) AttachmentViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.$jacocoInit(null, "$jacocoData", Object.class);
          INITIALIZED = true;
        }
      }
    }
    return CONST;
  }
}
