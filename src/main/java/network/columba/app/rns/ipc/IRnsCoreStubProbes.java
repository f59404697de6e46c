/*
 * Lazily obtains IRnsCore.Stub's coverage flags once under a class lock. Because the volatile flag
 * is written after cache, readers see the stored array.
 */
package network.columba.app.rns.ipc;

public final class IRnsCoreStubProbes {
  private static volatile boolean initialized;

  private static Object cache;

  public static Object get() {
    if (!initialized) {
      synchronized (IRnsCoreStubProbes.class) {
        if (!initialized) {
          cache = (Object) IRnsCore.Stub.$jacocoInit(null, "$jacocoData", Object.class);
          initialized = true;
        }
      }
    }
    return cache;
  }
}
