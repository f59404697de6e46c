/*
 * Hands out the ContextListener probe array, loading it on the first call with double-checked
 * locking. INITIALIZED is volatile and written after CONST, so any thread that reads it as true
 * also sees the array.
 */
package network.columba.app;

/**
 * Lazily loads the coverage probe array of {@link Hilt_MainActivity.ContextListener}.
 */
public final class Hilt_MainActivityContextListenerProbes {
  public static Object get() {
    if (!INITIALIZED) {
      synchronized (Hilt_MainActivityContextListenerProbes.class) {
        if (!INITIALIZED) {
          CONST = Hilt_MainActivity.ContextListener.$jacocoInit(null,"$jacocoData",Object.class);
          INITIALIZED = true;
        }
      }
    }
    return CONST;
  }

  private static Object CONST;
  private static volatile boolean INITIALIZED;
}
