package network.reticulum.android.db.dao;

/**
 * Do not use.  This is a helper class for jacoco support.
 */
public final class AnnounceCacheDaoImplProbes {

  private static Object CONST;

  private static volatile boolean INITIALIZED;

  /**
     * Do not use.  This is a helper method for jacoco support.
     */
  public static Object get() {
    // Fetches the probe array once and caches it. Every later call returns the same array
    // instance.
    if (!INITIALIZED) {
      synchronized (AnnounceCacheDaoImplProbes.class) {
        if (!INITIALIZED) {
          CONST = AnnounceCacheDao_Impl.$jacocoInit(null, "$jacocoData", Object.class);
          INITIALIZED = true;
        }
      }
    }
    return CONST;
  }
}
