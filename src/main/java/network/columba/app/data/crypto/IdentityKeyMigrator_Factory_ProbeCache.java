package network.columba.app.data.crypto;

public final class IdentityKeyMigrator_Factory_ProbeCache {
  private static Object cachedResult;

  private static volatile boolean cachedInitialized;

  // Loads the coverage probe array once and hands out the same instance afterwards.
  public static Object getValue() {
    if (!cachedInitialized) {
      synchronized (IdentityKeyMigrator_Factory_ProbeCache.class) {
        if (!cachedInitialized) {
          // The flag is set only after the array is stored, so if loading throws, the next call
          // tries again.
          cachedResult = IdentityKeyMigrator_Factory.$jacocoInit(null, "$jacocoData", Object.class);
          cachedInitialized = true;
        }
      }
    }
    return cachedResult;
  }
}
