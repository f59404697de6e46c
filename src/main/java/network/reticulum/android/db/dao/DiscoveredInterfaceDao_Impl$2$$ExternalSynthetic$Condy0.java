/*
 * Creates the probe array of DiscoveredInterfaceDao_Impl$2 on first request, under a class lock,
 * and returns that cached array on every later call.
 */
package network.reticulum.android.db.dao;

public final class DiscoveredInterfaceDao_Impl$2$$ExternalSynthetic$Condy0 {
  private static Object CONST;

  private static volatile boolean INITIALIZED;

  public static Object get() {
    if (!INITIALIZED) {
      synchronized (DiscoveredInterfaceDao_Impl$2$$ExternalSynthetic$Condy0.class) {
        if (!INITIALIZED) {
          CONST = DiscoveredInterfaceDao_Impl$2.$jacocoInit(null, "$jacocoData", Object.class);
          INITIALIZED = true;
        }
      }
    }
    return CONST;
  }
}
