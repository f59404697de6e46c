/*
 * Lazily builds, once under a class lock, the probe array used by DiscoveredInterfaceDao_Impl$4,
 * and returns that same cached array to every later caller.
 */
package network.reticulum.android.db.dao;

public final class DiscoveredInterfaceDao_Impl$4$$ExternalSynthetic$Condy0 {
  private static Object CONST;

  private static volatile boolean INITIALIZED;

  public static Object get() {
    if (!INITIALIZED) {
      synchronized (DiscoveredInterfaceDao_Impl$4$$ExternalSynthetic$Condy0.class) {
        if (!INITIALIZED) {
          CONST = DiscoveredInterfaceDao_Impl$4.$jacocoInit(null, "$jacocoData", Object.class);
          INITIALIZED = true;
        }
      }
    }
    return CONST;
  }
}
