/*
 * Loads the coverage probe array of ServiceIdentityVerifier_Factory on first use and then returns
 * that one array on every later call.
 */
package network.columba.app.startup;

/** Lazily loads the coverage probe array of ServiceIdentityVerifier_Factory. */
public final class ServiceIdentityVerifierProbes {
  private static Object CONST;

  private static volatile boolean INITIALIZED;

  public static Object get() {
    if (!INITIALIZED) {
      synchronized (ServiceIdentityVerifierProbes.class) {
        if (!INITIALIZED) {
          CONST = ServiceIdentityVerifier_Factory.$jacocoInit(null, "$jacocoData", Object.class);
          // The lock plus the second flag check stop two racing threads from both fetching; the
          // volatile flag is set only after CONST holds the array.
          INITIALIZED = true;
        }
      }
    }
    return CONST;
  }
}
