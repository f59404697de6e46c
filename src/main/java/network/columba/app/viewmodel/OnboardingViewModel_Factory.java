/*
 * Builds OnboardingViewModel instances for Dagger from six dependency providers. create wraps the
 * providers in a factory. get then pulls one value from each provider and hands them to
 * newInstance, which calls the view model constructor with the same argument order. Every method
 * first fetches the shared JaCoCo probe array and marks its own slot only after its work returns,
 * so a method that throws leaves its slot unmarked.
 */
package network.columba.app.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import network.columba.app.data.repository.IdentityRepository;
import network.columba.app.notifications.NotificationHelper;
import network.columba.app.repository.InterfaceRepository;
import network.columba.app.repository.SettingsRepository;
import network.columba.app.service.InterfaceConfigManager;
import network.columba.app.util.CrashReportManager;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  // The fields hold providers rather than resolved values, so the dependencies are looked up anew
  // on each get instead of once when the factory is built.
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<IdentityRepository> identityRepositoryProvider;

  private final Provider<InterfaceRepository> interfaceRepositoryProvider;

  private final Provider<InterfaceConfigManager> interfaceConfigManagerProvider;

  private final Provider<CrashReportManager> crashReportManagerProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  // The constructor is private, so callers must obtain a factory through create.
  private OnboardingViewModel_Factory(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<IdentityRepository> identityRepositoryProvider,
      Provider<InterfaceRepository> interfaceRepositoryProvider,
      Provider<InterfaceConfigManager> interfaceConfigManagerProvider,
      Provider<CrashReportManager> crashReportManagerProvider,
      Provider<NotificationHelper> notificationHelperProvider) {
    boolean[] probes = (boolean[]) OnboardingViewModel_FactoryProbes.get();
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.identityRepositoryProvider = identityRepositoryProvider;
    this.interfaceRepositoryProvider = interfaceRepositoryProvider;
    this.interfaceConfigManagerProvider = interfaceConfigManagerProvider;
    this.crashReportManagerProvider = crashReportManagerProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    // Slot 0 is set only after all six fields are assigned.
    probes[0] = true;
  }

    @Override
  public OnboardingViewModel get() {
    boolean[] probes = (boolean[]) OnboardingViewModel_FactoryProbes.get();
    // Each provider is called exactly once per get, in constructor-parameter order. Whether it
    // returns a shared or a new object depends on that provider. If any provider throws, the model
    // is never constructed and slot 1 stays unmarked.
    OnboardingViewModel model = newInstance(settingsRepositoryProvider.get(), identityRepositoryProvider.get(), interfaceRepositoryProvider.get(), interfaceConfigManagerProvider.get(), crashReportManagerProvider.get(), notificationHelperProvider.get());
    probes[1] = true;
    return model;
  }

  public static OnboardingViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<IdentityRepository> identityRepositoryProvider,
      Provider<InterfaceRepository> interfaceRepositoryProvider,
      Provider<InterfaceConfigManager> interfaceConfigManagerProvider,
      Provider<CrashReportManager> crashReportManagerProvider,
      Provider<NotificationHelper> notificationHelperProvider) {
    boolean[] probes = (boolean[]) OnboardingViewModel_FactoryProbes.get();
    // No validation happens here. A null provider is only noticed when get calls it.
    OnboardingViewModel_Factory factory = new OnboardingViewModel_Factory(settingsRepositoryProvider, identityRepositoryProvider, interfaceRepositoryProvider, interfaceConfigManagerProvider, crashReportManagerProvider, notificationHelperProvider);
    probes[2] = true;
    return factory;
  }

  // Builds the model directly from already-resolved dependencies, without any providers. get
  // delegates here so that construction lives in one place, and slot 3 marks each completed call.
  public static OnboardingViewModel newInstance(SettingsRepository settingsRepository,
      IdentityRepository identityRepository, InterfaceRepository interfaceRepository,
      InterfaceConfigManager interfaceConfigManager, CrashReportManager crashReportManager,
      NotificationHelper notificationHelper) {
    boolean[] probes = (boolean[]) OnboardingViewModel_FactoryProbes.get();
    OnboardingViewModel model = new OnboardingViewModel(settingsRepository, identityRepository, interfaceRepository, interfaceConfigManager, crashReportManager, notificationHelper);
    probes[3] = true;
    return model;
  }

  public static boolean[] $jacocoInit(Object data, String name, Class type) {
    // Requests a five-slot probe array from the JaCoCo offline runtime. The arguments passed by
    // the Probes class are not used.
    return Offline.getProbes(2485555097107223299L, "network/columba/app/viewmodel/OnboardingViewModel_Factory", 5);
  }
}
