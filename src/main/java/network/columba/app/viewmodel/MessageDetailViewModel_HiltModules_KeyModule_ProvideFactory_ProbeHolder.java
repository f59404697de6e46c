/*
 * Caches the probe array of ProvideFactory for its constructor and its methods. The first caller
 * fetches the array under the class lock. Later callers see the volatile flag and return the
 * stored array.
 */
package network.columba.app.viewmodel;

// Lazily fetches and caches the coverage probe array of MessageDetailViewModel_HiltModules_KeyModule_ProvideFactory.
public final class MessageDetailViewModel_HiltModules_KeyModule_ProvideFactory_ProbeHolder {
  public static Object get() {
    if (INITIALIZED) return CONST;
    synchronized (MessageDetailViewModel_HiltModules_KeyModule_ProvideFactory_ProbeHolder.class) {
      if (INITIALIZED) return CONST;
      CONST = (java.lang.Object) MessageDetailViewModel_HiltModules_KeyModule_ProvideFactory.$jacocoInit(null, "$jacocoData", Object.class);
      // Set after CONST, so any thread that sees true also sees the stored array.
      INITIALIZED = true;
      return CONST;
    }
  }

  private static Object CONST;

  private static volatile boolean INITIALIZED;
}
