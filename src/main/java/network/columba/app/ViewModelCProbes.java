/*
 * Caches ViewModelC's probe array for its constructor; the repeated check under the class lock
 * means $jacocoInit runs once even under concurrent first calls.
 */
package network.columba.app;

public final class ViewModelCProbes {
  private static Object CONST;

  private static volatile boolean INITIALIZED;

  // Fetches the coverage probe array once, with double-checked locking.
  public static Object get() {
    if (!INITIALIZED) {
      synchronized (ViewModelCProbes.class) {
        if (!INITIALIZED) {
          CONST = ColumbaApplication_HiltComponents.ViewModelC.$jacocoInit(null, "$jacocoData", Object.class);
          INITIALIZED = true;
        }
      }
    }
    return CONST;
  }
}
