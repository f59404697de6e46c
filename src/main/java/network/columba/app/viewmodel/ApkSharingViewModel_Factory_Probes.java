/*
 * Keeps the probe array of ApkSharingViewModel_Factory in one static field, fetched once and then
 * returned to every caller.
 */
package network.columba.app.viewmodel;

// Loads the coverage probes once, on first use.
public final class ApkSharingViewModel_Factory_Probes {
  private static Object CONST;

  private static volatile boolean INITIALIZED;

  public static Object get() {
    if (!INITIALIZED) {
      synchronized (ApkSharingViewModel_Factory_Probes.class) {
        // Checked again under the lock so that two first callers racing past the outer check fetch
        // the array only once.
        if (!INITIALIZED) {
          CONST = (Object) ApkSharingViewModel_Factory.$jacocoInit(null, "$jacocoData", Object.class);
          INITIALIZED = true;
        }
      }
    }
    return CONST;
  }
}
