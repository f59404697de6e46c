/*
 * Hands out the probe array for MainActivityVisibility_Factory.InstanceHolder, fetching it once on
 * the first call. The volatile flag is set after CONST, which lets later callers skip the lock and
 * still see the array.
 */
package network.columba.app;

/**
 * Lazily loads the coverage probe array of {@link MainActivityVisibility_Factory.InstanceHolder}.
 */
public final class MainActivityVisibility_FactoryInstanceHolderProbes {
  public static Object get() {
    if (!INITIALIZED) {
      synchronized (MainActivityVisibility_FactoryInstanceHolderProbes.class) {
        if (!INITIALIZED) {
          CONST = MainActivityVisibility_Factory.InstanceHolder.$jacocoInit(null,"$jacocoData",Object.class);
          INITIALIZED = true;
        }
      }
    }
    return CONST;
  }

  private static Object CONST;
  private static volatile boolean INITIALIZED;
}
