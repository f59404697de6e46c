package network.columba.app.audio;

public final class CallMicrophoneAdmissionCoordinator_Factory_ProbeCache {
  private static Object cachedResult;

  private static volatile boolean cachedInitialized;

  // Loads the coverage probe array once and hands out the same instance afterwards.
  public static Object getValue() {
    if (!cachedInitialized) {
      synchronized (CallMicrophoneAdmissionCoordinator_Factory_ProbeCache.class) {
        if (!cachedInitialized) {
          // The flag is set only after the array is stored, so if loading throws, the next call
          // tries again.
          cachedResult = CallMicrophoneAdmissionCoordinator_Factory.$jacocoInit(null, "$jacocoData", Object.class);
          cachedInitialized = true;
        }
      }
    }
    return cachedResult;
  }
}
