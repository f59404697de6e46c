/*
 * Returns TunnelDao_Impl's probe array. The first call fetches it inside a synchronized block with
 * a volatile flag, and every later call reuses the same array.
 */
package network.reticulum.android.db.dao;

// Lazily fetches and caches the coverage probe array of TunnelDao_Impl.
public final class TunnelDaoImplProbes {
  private static volatile boolean INITIALIZED;

  private static Object CONST;

  public static Object get() {
    if (!TunnelDaoImplProbes.INITIALIZED) {
      synchronized(TunnelDaoImplProbes.class) {
        if (!TunnelDaoImplProbes.INITIALIZED) {
          TunnelDaoImplProbes.CONST = TunnelDao_Impl.$jacocoInit(null, "$jacocoData", Object.class);
          TunnelDaoImplProbes.INITIALIZED = true;
        }
      }
    }
    return TunnelDaoImplProbes.CONST;
  }
}
