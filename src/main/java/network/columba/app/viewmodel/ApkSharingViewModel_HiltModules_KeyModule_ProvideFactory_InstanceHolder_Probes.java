/*
 * Caches the probe array of the nested InstanceHolder class, which its static initializer and its
 * private constructor both read.
 */
package network.columba.app.viewmodel;

// Loads the coverage probes once, on first use.
public final class ApkSharingViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolder_Probes {
  private static Object CONST;

  private static volatile boolean INITIALIZED;

  public static Object get() {
    if (!INITIALIZED) {
      synchronized (ApkSharingViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolder_Probes.class) {
        if (!INITIALIZED) {
          // The name passed to the runtime uses the nested-class form with a dollar sign, matching
          // the holder's two-slot array.
          CONST = (Object) ApkSharingViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.$jacocoInit(null, "$jacocoData", Object.class);
          INITIALIZED = true;
        }
      }
    }
    return CONST;
  }
}
