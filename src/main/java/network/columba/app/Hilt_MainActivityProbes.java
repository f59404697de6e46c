/*
 * Hands out Hilt_MainActivity's probe array, loading it once under the class lock. The volatile
 * INITIALIZED write after CONST makes the array visible to each thread that sees the flag set.
 */
package network.columba.app;

/**
 * Lazily loads the coverage probe array of {@link Hilt_MainActivity}.
 */
public final class Hilt_MainActivityProbes {
  public static Object get() {
    if (!INITIALIZED) {
      synchronized (Hilt_MainActivityProbes.class) {
        if (!INITIALIZED) {
          CONST = Hilt_MainActivity.$jacocoInit(null,"$jacocoData",Object.class);
          INITIALIZED = true;
        }
      }
    }
    return CONST;
  }

  private static Object CONST;
  private static volatile boolean INITIALIZED;
}
