/*
 * Creates the probe array of DiscoveredInterfaceDao_Impl once with double-checked locking and then
 * returns the same array to every caller, so all methods share it.
 */
package network.reticulum.android.db.dao;

public final class DiscoveredInterfaceDao_Impl$$ExternalSynthetic$Condy0 {
  private static Object CONST;

  private static volatile boolean INITIALIZED;

  public static Object get() {
    if (!INITIALIZED) {
      synchronized (DiscoveredInterfaceDao_Impl$$ExternalSynthetic$Condy0.class) {
        if (!INITIALIZED) {
          CONST = DiscoveredInterfaceDao_Impl.$jacocoInit(null, "$jacocoData", Object.class);
          INITIALIZED = true;
        }
      }
    }
    return CONST;
  }
}
