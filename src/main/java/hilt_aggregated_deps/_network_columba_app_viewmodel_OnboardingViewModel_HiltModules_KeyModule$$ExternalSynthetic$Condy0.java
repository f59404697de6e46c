/*
 * Lazily fetches the coverage probe array of the matching KeyModule class and keeps it in a static
 * field. Double-checked locking on a volatile flag limits this to one fetch, and the module
 * constructor casts the result to boolean[].
 */
package hilt_aggregated_deps;

public final class _network_columba_app_viewmodel_OnboardingViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0 {
  private static Object $;

  private static volatile boolean probes;

  // Loads the probe array once and caches it.
  public static Object get() {
    if (!_network_columba_app_viewmodel_OnboardingViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0.probes) {
      synchronized (_network_columba_app_viewmodel_OnboardingViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0.class) {
        if (!_network_columba_app_viewmodel_OnboardingViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0.probes) {
          // This field write must come before the flag write below; reversing the two would let an
          // unlocked reader return null.
          _network_columba_app_viewmodel_OnboardingViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0.$ = _network_columba_app_viewmodel_OnboardingViewModel_HiltModules_KeyModule.$jacocoInit(null, "$jacocoData", Object.class);
          _network_columba_app_viewmodel_OnboardingViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0.probes = true;
        }
      }
    }
    // Every call after the first returns this same stored array.
    return _network_columba_app_viewmodel_OnboardingViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0.$;
  }
}
