/*
 * Builds DiscoveredInterfacesViewModel instances for Dagger. create wraps five providers in a
 * factory, and get pulls one value from each provider in constructor order and hands them to
 * newInstance, which calls the view model constructor. The factory holds only the five final
 * providers, so each get builds a new view model and asks every provider again. Whether the
 * dependencies are shared or fresh is up to the providers. Every method first fetches the class's
 * JaCoCo probe array through DiscoveredInterfacesViewModel_FactoryProbes and marks its own slot
 * only after its work, so a call that throws records no coverage.
 */
package network.columba.app.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import network.columba.app.repository.InterfaceRepository;
import network.columba.app.repository.SettingsRepository;
import network.columba.app.rns.api.RnsBackend;
import network.columba.app.rns.api.RnsTransportAdmin;
import network.columba.app.service.InterfaceConfigManager;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

@SuppressWarnings({"unchecked","rawtypes"})
public final class DiscoveredInterfacesViewModel_Factory implements Factory<DiscoveredInterfacesViewModel> {
  private final Provider<RnsTransportAdmin> transportAdminProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<InterfaceRepository> interfaceRepositoryProvider;

  private final Provider<RnsBackend> rnsBackendProvider;

  private final Provider<InterfaceConfigManager> configManagerProvider;

  // Private, so instances come only through create. It only stores the providers and calls none of
  // them, so no dependency is built before the first get.
  private DiscoveredInterfacesViewModel_Factory(
      Provider<RnsTransportAdmin> transportAdminProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<InterfaceRepository> interfaceRepositoryProvider,
      Provider<RnsBackend> rnsBackendProvider,
      Provider<InterfaceConfigManager> configManagerProvider) {
    boolean[] $jacocoInit = (boolean[]) DiscoveredInterfacesViewModel_FactoryProbes.get();
    this.transportAdminProvider = transportAdminProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.interfaceRepositoryProvider = interfaceRepositoryProvider;
    this.rnsBackendProvider = rnsBackendProvider;
    this.configManagerProvider = configManagerProvider;
    // Marked last, so probe 0 counts only constructor runs that finished.
    $jacocoInit[0] = true;
  }

  @Override
  public DiscoveredInterfacesViewModel get() {
    boolean[] $jacocoInit = (boolean[]) DiscoveredInterfacesViewModel_FactoryProbes.get();
    // The providers are called left to right: transport admin, settings, interfaces, backend,
    // config manager. If any one throws, no view model is built and probe 1 stays unset.
    DiscoveredInterfacesViewModel viewModel = newInstance(transportAdminProvider.get(), settingsRepositoryProvider.get(), interfaceRepositoryProvider.get(), rnsBackendProvider.get(), configManagerProvider.get());
    $jacocoInit[1] = true;
    return viewModel;
  }

  // Wraps the providers without checking them, so a null provider fails only when get is called.
  public static DiscoveredInterfacesViewModel_Factory create(
      Provider<RnsTransportAdmin> transportAdminProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<InterfaceRepository> interfaceRepositoryProvider,
      Provider<RnsBackend> rnsBackendProvider,
      Provider<InterfaceConfigManager> configManagerProvider) {
    boolean[] $jacocoInit = (boolean[]) DiscoveredInterfacesViewModel_FactoryProbes.get();
    DiscoveredInterfacesViewModel_Factory factory = new DiscoveredInterfacesViewModel_Factory(transportAdminProvider, settingsRepositoryProvider, interfaceRepositoryProvider, rnsBackendProvider, configManagerProvider);
    $jacocoInit[2] = true;
    return factory;
  }

  // Lets a caller that already holds the five dependencies build the view model without providers.
  // get goes through here too, so a change to the view model constructor must be mirrored in this
  // signature and in the get call.
  public static DiscoveredInterfacesViewModel newInstance(RnsTransportAdmin transportAdmin,
      SettingsRepository settingsRepository, InterfaceRepository interfaceRepository,
      RnsBackend rnsBackend, InterfaceConfigManager configManager) {
    boolean[] $jacocoInit = (boolean[]) DiscoveredInterfacesViewModel_FactoryProbes.get();
    DiscoveredInterfacesViewModel viewModel = new DiscoveredInterfacesViewModel(transportAdmin, settingsRepository, interfaceRepository, rnsBackend, configManager);
    $jacocoInit[3] = true;
    return viewModel;
  }

  // Coverage probes of this class.
  public static boolean[] $jacocoInit(Object target, String name, Class type) {
    // Asks the JaCoCo offline runtime for this class's probe array by a fixed id, the internal
    // class name and a probe count. The probes holder calls this once and caches what it returns.
    return Offline.getProbes(-462423122994826747L,
        "network/columba/app/viewmodel/DiscoveredInterfacesViewModel_Factory", 5);
  }
}
