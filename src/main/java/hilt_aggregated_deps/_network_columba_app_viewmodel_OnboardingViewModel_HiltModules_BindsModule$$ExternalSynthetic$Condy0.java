/*
 * Caches the probe array of the matching BindsModule class after fetching it once through that
 * class's $jacocoInit. The module's constructor casts the returned value to boolean[] and marks
 * probe 0 as reached.
 */
package hilt_aggregated_deps;

public final class _network_columba_app_viewmodel_OnboardingViewModel_HiltModules_BindsModule$$ExternalSynthetic$Condy0 {
  private static Object $;

  private static volatile boolean probes;

  // Loads the probe array once and caches it.
  public static Object get() {
    if (!_network_columba_app_viewmodel_OnboardingViewModel_HiltModules_BindsModule$$ExternalSynthetic$Condy0.probes) {
      // The class object serves as the lock, so concurrent first callers fill the cache one at a
      // time.
      synchronized (_network_columba_app_viewmodel_OnboardingViewModel_HiltModules_BindsModule$$ExternalSynthetic$Condy0.class) {
        if (!_network_columba_app_viewmodel_OnboardingViewModel_HiltModules_BindsModule$$ExternalSynthetic$Condy0.probes) {
          _network_columba_app_viewmodel_OnboardingViewModel_HiltModules_BindsModule$$ExternalSynthetic$Condy0.$ = _network_columba_app_viewmodel_OnboardingViewModel_HiltModules_BindsModule.$jacocoInit(null, "$jacocoData", Object.class);
          _network_columba_app_viewmodel_OnboardingViewModel_HiltModules_BindsModule$$ExternalSynthetic$Condy0.probes = true;
        }
      }
    }
    // Returns the single cached reference, typed as Object.
    return _network_columba_app_viewmodel_OnboardingViewModel_HiltModules_BindsModule$$ExternalSynthetic$Condy0.$;
  }
}
