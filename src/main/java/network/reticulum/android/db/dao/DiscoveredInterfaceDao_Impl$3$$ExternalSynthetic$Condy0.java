/*
 * Creates, once and under a class lock, the probe array of DiscoveredInterfaceDao_Impl$3, and
 * returns that same cached array to all later callers.
 */
package network.reticulum.android.db.dao;

public final class DiscoveredInterfaceDao_Impl$3$$ExternalSynthetic$Condy0 {
  private static Object CONST;

  private static volatile boolean INITIALIZED;

  public static Object get() {
    if (!INITIALIZED) {
      synchronized (DiscoveredInterfaceDao_Impl$3$$ExternalSynthetic$Condy0.class) {
        if (!INITIALIZED) {
          CONST = DiscoveredInterfaceDao_Impl$3.$jacocoInit(null, "$jacocoData", Object.class);
          INITIALIZED = true;
        }
      }
    }
    return CONST;
  }
}
