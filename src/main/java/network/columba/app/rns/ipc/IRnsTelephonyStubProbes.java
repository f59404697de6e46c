/*
 * Lazily fetches Stub's probe array once with double-checked locking; volatile INITIALIZED,
 * written after CONST, publishes the array to every later caller.
 */
package network.columba.app.rns.ipc;

public final class IRnsTelephonyStubProbes {

    private static volatile boolean INITIALIZED;

    private static Object CONST;

    public static Object get() {
        if (!INITIALIZED){
            synchronized (IRnsTelephonyStubProbes.class){
                if (!INITIALIZED){
                    CONST = IRnsTelephony.Stub.$jacocoInit(null, "$jacocoData", Object.class);
                    INITIALIZED = true;
                }
            }
        }
        return CONST;
    }

}
