/*
 * Loads MainActivityVisibility_Factory's probe array on the first get call under the class lock
 * and returns the cached array afterwards. The flag is volatile, so the unlocked check sees a
 * completed load.
 */
package network.columba.app;

/**
 * Lazily loads the coverage probe array of {@link MainActivityVisibility_Factory}.
 */
public final class MainActivityVisibility_FactoryProbes {
  public static Object get() {
    if (!INITIALIZED) {
      synchronized (MainActivityVisibility_FactoryProbes.class) {
        if (!INITIALIZED) {
          CONST = MainActivityVisibility_Factory.$jacocoInit(null,"$jacocoData",Object.class);
          INITIALIZED = true;
        }
      }
    }
    return CONST;
  }

  private static Object CONST;
  private static volatile boolean INITIALIZED;
}
