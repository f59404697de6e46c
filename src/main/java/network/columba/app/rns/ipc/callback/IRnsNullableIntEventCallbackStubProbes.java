/*
 * Lazily creates the Stub's probe array once, using double-checked locking on this class, and
 * returns the same object on every later call.
 */
package network.columba.app.rns.ipc.callback;

public final class IRnsNullableIntEventCallbackStubProbes {
   private static Object CONST;
   private static volatile boolean INITIALIZED;

   public static Object get() {
      // The unlocked check keeps later calls lock-free, and the second check inside the lock stops
      // two racing threads from creating it twice.
      if (!INITIALIZED) {
         synchronized (IRnsNullableIntEventCallbackStubProbes.class) {
            if (!INITIALIZED) {
               CONST = (Object) IRnsNullableIntEventCallback.Stub.$jacocoInit((Object)null, "$jacocoData", Object.class);
               INITIALIZED = true;
            }
         }
      }

      return CONST;
   }
}
