/*
 * Builds DebugViewModel instances for dependency injection. create wraps nine providers in a
 * factory, and each get call pulls a value from every provider and passes them to newInstance,
 * which calls the DebugViewModel constructor. newInstance can also be called directly with
 * ready-made arguments, which skips the providers. Each method records its run in a shared JaCoCo
 * probe array obtained through DebugViewModel_FactoryProbes, and sets its slot only after its work
 * has succeeded.
 */
package network.columba.app.viewmodel;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import network.columba.app.data.repository.IdentityRepository;
import network.columba.app.repository.InterfaceRepository;
import network.columba.app.repository.SettingsRepository;
import network.columba.app.rns.api.RnsCore;
import network.columba.app.rns.api.RnsLxmf;
import network.columba.app.rns.api.RnsTransportAdmin;
import network.columba.app.service.InterfaceConfigManager;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class DebugViewModel_Factory implements Factory<DebugViewModel> {
  /**
   * There are nine providers, one for each DebugViewModel constructor parameter. They are stored
   * unresolved, so no dependency is fetched until get runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<RnsCore> rnsCoreProvider;

  private final Provider<RnsLxmf> rnsLxmfProvider;

  private final Provider<RnsTransportAdmin> rnsTransportAdminProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<IdentityRepository> identityRepositoryProvider;

  private final Provider<InterfaceConfigManager> interfaceConfigManagerProvider;

  private final Provider<InterfaceRepository> interfaceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Private, so callers obtain factories through create. Each provider is stored exactly as
   * passed, with no null checks.
   */
  private DebugViewModel_Factory(Provider<Context> contextProvider,
      Provider<RnsCore> rnsCoreProvider, Provider<RnsLxmf> rnsLxmfProvider,
      Provider<RnsTransportAdmin> rnsTransportAdminProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<IdentityRepository> identityRepositoryProvider,
      Provider<InterfaceConfigManager> interfaceConfigManagerProvider,
      Provider<InterfaceRepository> interfaceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    boolean[] $jacocoInit = (boolean[]) DebugViewModel_FactoryProbes.get();
    this.contextProvider = contextProvider;
    this.rnsCoreProvider = rnsCoreProvider;
    this.rnsLxmfProvider = rnsLxmfProvider;
    this.rnsTransportAdminProvider = rnsTransportAdminProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.identityRepositoryProvider = identityRepositoryProvider;
    this.interfaceConfigManagerProvider = interfaceConfigManagerProvider;
    this.interfaceRepositoryProvider = interfaceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    // Set only after every field is assigned, so a set slot 0 means the constructor finished.
    $jacocoInit[0] = true;
  }

  /**
   * Calls every provider once per invocation, in constructor-parameter order, and returns a new
   * DebugViewModel each time. Each provider decides whether its dependency is shared or fresh. If
   * any provider throws, no instance is built and slot 1 stays unset.
   */
  @Override
  public DebugViewModel get() {
    boolean[] $jacocoInit = (boolean[]) DebugViewModel_FactoryProbes.get();
    DebugViewModel model = newInstance(contextProvider.get(), rnsCoreProvider.get(), rnsLxmfProvider.get(), rnsTransportAdminProvider.get(), settingsRepositoryProvider.get(), identityRepositoryProvider.get(), interfaceConfigManagerProvider.get(), interfaceRepositoryProvider.get(), ioDispatcherProvider.get());
    $jacocoInit[1] = true;
    return model;
  }

  /**
   * Returns a new factory on every call; nothing is cached here.
   */
  public static DebugViewModel_Factory create(Provider<Context> contextProvider,
      Provider<RnsCore> rnsCoreProvider, Provider<RnsLxmf> rnsLxmfProvider,
      Provider<RnsTransportAdmin> rnsTransportAdminProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<IdentityRepository> identityRepositoryProvider,
      Provider<InterfaceConfigManager> interfaceConfigManagerProvider,
      Provider<InterfaceRepository> interfaceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    boolean[] $jacocoInit = (boolean[]) DebugViewModel_FactoryProbes.get();
    DebugViewModel_Factory factory = new DebugViewModel_Factory(contextProvider, rnsCoreProvider, rnsLxmfProvider, rnsTransportAdminProvider, settingsRepositoryProvider, identityRepositoryProvider, interfaceConfigManagerProvider, interfaceRepositoryProvider, ioDispatcherProvider);
    $jacocoInit[2] = true;
    return factory;
  }

  /**
   * Constructs DebugViewModel from values that are already resolved. get uses it, and callers can
   * use it without any providers.
   */
  public static DebugViewModel newInstance(Context context, RnsCore rnsCore, RnsLxmf rnsLxmf,
      RnsTransportAdmin rnsTransportAdmin, SettingsRepository settingsRepository,
      IdentityRepository identityRepository, InterfaceConfigManager interfaceConfigManager,
      InterfaceRepository interfaceRepository, CoroutineDispatcher ioDispatcher) {
    boolean[] $jacocoInit = (boolean[]) DebugViewModel_FactoryProbes.get();
    DebugViewModel instance = new DebugViewModel(context, rnsCore, rnsLxmf, rnsTransportAdmin, settingsRepository, identityRepository, interfaceConfigManager, interfaceRepository, ioDispatcher);
    $jacocoInit[3] = true;
    return instance;
  }

  /**
   * Fetches this class's probe array from the JaCoCo runtime with a slot count of five. The
   * arguments are ignored. DebugViewModel_FactoryProbes.get calls it and caches the result.
   */
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    return Offline.getProbes(2171357445930268758L, "network/columba/app/viewmodel/DebugViewModel_Factory", 5);
  }
}
