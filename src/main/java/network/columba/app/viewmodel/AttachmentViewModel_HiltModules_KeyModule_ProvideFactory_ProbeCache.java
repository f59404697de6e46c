/*
 * Holds the probe array shared by every method of the attachment key-set factory. It is fetched
 * once inside the class lock, then returned from CONST once the volatile flag reads true.
 */
package network.columba.app.viewmodel;

public final class AttachmentViewModel_HiltModules_KeyModule_ProvideFactory_ProbeCache {
  private static volatile boolean INITIALIZED;

  private static Object CONST;

  public static Object get() {
    if (!INITIALIZED) {
      synchronized (AttachmentViewModel_HiltModules_KeyModule_ProvideFactory_ProbeCache.class) {
        if (!INITIALIZED) {
          CONST = (Object) AttachmentViewModel_HiltModules_KeyModule_ProvideFactory.$jacocoInit(null, "$jacocoData", Object.class);
          INITIALIZED = true;
        }
      }
    }
    return CONST;
  }
}
