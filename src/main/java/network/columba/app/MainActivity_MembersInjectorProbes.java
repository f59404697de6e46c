/*
 * Hands out MainActivity_MembersInjector's probe array, loading it on the first call under the
 * class lock. The volatile flag written after CONST lets every later call return the cached array
 * without locking.
 */
package network.columba.app;

/**
 * Lazily loads the coverage probe array of {@link MainActivity_MembersInjector}.
 */
public final class MainActivity_MembersInjectorProbes {
  public static Object get() {
    if (!INITIALIZED) {
      synchronized (MainActivity_MembersInjectorProbes.class) {
        if (!INITIALIZED) {
          CONST = MainActivity_MembersInjector.$jacocoInit(null,"$jacocoData",Object.class);
          INITIALIZED = true;
        }
      }
    }
    return CONST;
  }

  private static Object CONST;
  private static volatile boolean INITIALIZED;
}
