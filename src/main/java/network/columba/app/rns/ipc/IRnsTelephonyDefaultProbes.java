/*
 * Lazily fetches Default's probe array once with double-checked locking; volatile INITIALIZED, set
 * after CONST, makes the stored array visible to every later caller.
 */
package network.columba.app.rns.ipc;

public final class IRnsTelephonyDefaultProbes {

    private static volatile boolean INITIALIZED;

    private static Object CONST;

    public static Object get() {
        if (!INITIALIZED){
            synchronized (IRnsTelephonyDefaultProbes.class){
                if (!INITIALIZED){
                    CONST = IRnsTelephony.Default.$jacocoInit(null, "$jacocoData", Object.class);
                    INITIALIZED = true;
                }
            }
        }
        return CONST;
    }

}
