/*
 * Caches IRnsCore._Parcel's coverage flags after a single locked lookup. Later calls read the
 * volatile flag and return cache without locking.
 */
package network.columba.app.rns.ipc;

public final class IRnsCoreParcelProbes {
  private static volatile boolean initialized;

  private static Object cache;

  public static Object get() {
    if (!initialized) {
      synchronized (IRnsCoreParcelProbes.class) {
        if (!initialized) {
          cache = (Object) IRnsCore._Parcel.$jacocoInit(null, "$jacocoData", Object.class);
          initialized = true;
        }
      }
    }
    return cache;
  }
}
