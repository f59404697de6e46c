package network.columba.app.data.crypto;

public final class IdentityKeyEncryptor_Factory_InstanceHolder_ProbeCache {
  private static Object ___jacocoResult;

  private static volatile boolean ___jacocoInitialized;

  // Loads the coverage probe array once and hands out the same instance afterwards.
  public static Object getValue() {
    if (!___jacocoInitialized) {
      synchronized (IdentityKeyEncryptor_Factory_InstanceHolder_ProbeCache.class) {
        if (!___jacocoInitialized) {
          // This loads the holder's array, not the factory's. The flag is set after the store, so
          // a failed load is retried on the next call.
          ___jacocoResult = IdentityKeyEncryptor_Factory.InstanceHolder.$jacocoInit(null, "$jacocoData", Object.class);
          ___jacocoInitialized = true;
        }
      }
    }
    return ___jacocoResult;
  }
}
