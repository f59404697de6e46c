/*
 * Builds StartupConfigLoader objects from four dependencies: interface, identity and settings
 * repositories plus an interface transport observer. create captures one provider for each
 * dependency in the private constructor. Each get() then asks all four providers for a current
 * value and hands them to newInstance, which calls the loader's constructor. The same array from
 * StartupConfigLoaderProbes is shared by every method, and each method marks one index after its
 * work: 0 for the constructor, 1 for get, 2 for create and 3 for newInstance.
 */
package network.columba.app.startup;

import dagger.internal.Factory;
import dagger.internal.Provider;

import network.columba.app.data.repository.IdentityRepository;
import network.columba.app.repository.InterfaceRepository;
import network.columba.app.repository.SettingsRepository;
import network.columba.app.service.manager.InterfaceTransportObserver;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class StartupConfigLoader_Factory implements Factory<StartupConfigLoader> {
  /**
   * Each provider is stored as given and only queried inside get(), so the dependencies are
   * resolved when a loader is requested, not when the factory is created.
   */
  private final Provider<InterfaceRepository> interfaceRepositoryProvider;

  private final Provider<IdentityRepository> identityRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<InterfaceTransportObserver> transportObserverProvider;

  private StartupConfigLoader_Factory(
      Provider<InterfaceRepository> interfaceRepositoryProvider,
      Provider<IdentityRepository> identityRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<InterfaceTransportObserver> transportObserverProvider) {
    boolean[] $jacocoInit = (boolean[]) StartupConfigLoaderProbes.get();
    this.interfaceRepositoryProvider = interfaceRepositoryProvider;
    this.identityRepositoryProvider = identityRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.transportObserverProvider = transportObserverProvider;
    $jacocoInit[0] = true;
  }

  @Override
  public StartupConfigLoader get() {
    boolean[] $jacocoInit = (boolean[]) StartupConfigLoaderProbes.get();
    // Java evaluates arguments left to right, so the providers are queried in the order interface,
    // identity, settings, transport observer. If one of them throws, the later ones are not called
    // and no loader is built.
    StartupConfigLoader startupConfigLoader =
        newInstance(
            interfaceRepositoryProvider.get(),
            identityRepositoryProvider.get(),
            settingsRepositoryProvider.get(),
            transportObserverProvider.get());
    $jacocoInit[1] = true;
    return startupConfigLoader;
  }

  public static StartupConfigLoader_Factory create(
      Provider<InterfaceRepository> interfaceRepositoryProvider,
      Provider<IdentityRepository> identityRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<InterfaceTransportObserver> transportObserverProvider) {
    // Takes the providers in the same order as the constructor; because all four types differ,
    // passing them in the wrong order fails to compile rather than mixing them up.
    boolean[] $jacocoInit = (boolean[]) StartupConfigLoaderProbes.get();
    StartupConfigLoader_Factory startupConfigLoader_Factory =
        new StartupConfigLoader_Factory(
            interfaceRepositoryProvider,
            identityRepositoryProvider,
            settingsRepositoryProvider,
            transportObserverProvider);
    $jacocoInit[2] = true;
    return startupConfigLoader_Factory;
  }

  public static StartupConfigLoader newInstance(
      InterfaceRepository interfaceRepository,
      IdentityRepository identityRepository,
      SettingsRepository settingsRepository,
      InterfaceTransportObserver transportObserver) {
    boolean[] $jacocoInit = (boolean[]) StartupConfigLoaderProbes.get();
    // The argument order must follow StartupConfigLoader's constructor signature, which takes
    // these four values in the order shown.
    StartupConfigLoader startupConfigLoader =
        new StartupConfigLoader(
            interfaceRepository, identityRepository, settingsRepository, transportObserver);
    $jacocoInit[3] = true;
    return startupConfigLoader;
  }

  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    return Offline.getProbes(
        -4401549828402576008L, "network/columba/app/startup/StartupConfigLoader_Factory", 5);
  }
}
