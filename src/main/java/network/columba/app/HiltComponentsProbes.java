/*
 * Caches the outer component holder's probe array from its $jacocoInit; volatile INITIALIZED is
 * set after CONST, so readers that see true never see a null CONST.
 */
package network.columba.app;

public final class HiltComponentsProbes {
  private static Object CONST;

  private static volatile boolean INITIALIZED;

  // Fetches the coverage probe array once, with double-checked locking.
  public static Object get() {
    if (!INITIALIZED) {
      synchronized (HiltComponentsProbes.class) {
        if (!INITIALIZED) {
          CONST = ColumbaApplication_HiltComponents.$jacocoInit(null, "$jacocoData", Object.class);
          INITIALIZED = true;
        }
      }
    }
    return CONST;
  }
}
