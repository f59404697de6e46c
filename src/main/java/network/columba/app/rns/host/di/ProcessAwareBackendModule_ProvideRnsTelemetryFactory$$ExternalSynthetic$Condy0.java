/*
 * Fetches the RnsTelemetry factory's probe array on first use and hands back the same reference on
 * later calls.
 */
package network.columba.app.rns.host.di;

// Lazily loads and caches the coverage probe array of the factory.
public final class ProcessAwareBackendModule_ProvideRnsTelemetryFactory$$ExternalSynthetic$Condy0 {
    private static Object CONST;
    /**
     * Checked outside the lock so later calls avoid it; volatile and written after CONST so the
     * array is visible once this reads true.
     */
    private static volatile boolean INITIALIZED;

    public static Object get() {
        if (!INITIALIZED) {
            synchronized (ProcessAwareBackendModule_ProvideRnsTelemetryFactory$$ExternalSynthetic$Condy0.class) {
                if (!INITIALIZED) {
                    CONST = (Object) ProcessAwareBackendModule_ProvideRnsTelemetryFactory.$jacocoInit(null,
                            "$jacocoData", Object.class);
                    INITIALIZED = true;
                }
            }
        }
        return CONST;
    }
}
