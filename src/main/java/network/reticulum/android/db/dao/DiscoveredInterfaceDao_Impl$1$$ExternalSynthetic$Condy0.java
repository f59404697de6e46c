/*
 * Lazily creates, once under a class lock, the probe array that DiscoveredInterfaceDao_Impl$1
 * uses, and hands the same array to every caller afterwards.
 */
package network.reticulum.android.db.dao;

public final class DiscoveredInterfaceDao_Impl$1$$ExternalSynthetic$Condy0 {
  private static Object CONST;

  private static volatile boolean INITIALIZED;

  public static Object get() {
    if (!INITIALIZED) {
      synchronized (DiscoveredInterfaceDao_Impl$1$$ExternalSynthetic$Condy0.class) {
        if (!INITIALIZED) {
          CONST = DiscoveredInterfaceDao_Impl$1.$jacocoInit(null, "$jacocoData", Object.class);
          INITIALIZED = true;
        }
      }
    }
    return CONST;
  }
}
