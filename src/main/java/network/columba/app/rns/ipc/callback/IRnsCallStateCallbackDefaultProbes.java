/*
 * Lazily fetches and caches the coverage flag array for IRnsCallStateCallback.Default.
 * Double-checked locking, with the volatile flag set after CONST, makes the array visible to other
 * threads.
 */
package network.columba.app.rns.ipc.callback;

public final class IRnsCallStateCallbackDefaultProbes {
  private static volatile boolean INITIALIZED;

  private static Object CONST;

  public static Object get() {
    if (!INITIALIZED) {
      synchronized(IRnsCallStateCallbackDefaultProbes.class) {
        if (!INITIALIZED) {
          CONST = IRnsCallStateCallback.Default.$jacocoInit(null, "$jacocoData", Object.class);
          INITIALIZED = true;
        }
      }
    }
    return CONST;
  }
}
