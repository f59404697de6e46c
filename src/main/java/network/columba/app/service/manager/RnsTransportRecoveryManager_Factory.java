/*
 * Assembles RnsTransportRecoveryManager objects from eight Dagger providers covering the RNS core,
 * transport admin and backend, the interface repository, interface config manager, config-apply
 * flag manager, the interface transport observer and the application coroutine scope. create()
 * stores the providers in a new factory through the private constructor; get() delegates to
 * get_2(), which resolves every provider and forwards the results positionally to newInstance(),
 * which calls the manager's constructor. The parameter order is the same in create(), the
 * constructor, get_2() and newInstance(), and all eight types differ, so a reordered argument
 * fails to compile instead of being wired to the wrong slot.
 */
package network.columba.app.service.manager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import network.columba.app.repository.InterfaceRepository;
import network.columba.app.rns.api.RnsBackend;
import network.columba.app.rns.api.RnsCore;
import network.columba.app.rns.api.RnsTransportAdmin;
import network.columba.app.service.InterfaceConfigManager;
import network.columba.app.startup.ConfigApplyFlagManager;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

/**
 * The generated factory class.
 */
public final class RnsTransportRecoveryManager_Factory implements Factory {
  private final Provider<RnsCore> rnsCoreProvider;

  private final Provider<RnsTransportAdmin> rnsTransportAdminProvider;

  private final Provider<RnsBackend> rnsBackendProvider;

  private final Provider<InterfaceRepository> interfaceRepositoryProvider;

  private final Provider<InterfaceConfigManager> interfaceConfigManagerProvider;

  private final Provider<ConfigApplyFlagManager> configApplyFlagManagerProvider;

  private final Provider<InterfaceTransportObserver> transportObserverProvider;

  /**
   * Resolved like the others on every get(), so the manager receives whatever scope the binding
   * supplies rather than one created here.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  /**
   * Slot 4 is marked only after get_2() returns, so an exception from any provider or from the
   * constructor leaves it false.
   */
  @Override
  public Object get() {
    boolean[] $jacocoInit = RnsTransportRecoveryManager_FactoryProbes.get();

    var temp = get_2();
    $jacocoInit[4] = true;
    return temp;
  }

  /**
   * Private so that instances come only from create().
   */
  private RnsTransportRecoveryManager_Factory(Provider<RnsCore> rnsCoreProvider,
      Provider<RnsTransportAdmin> rnsTransportAdminProvider,
      Provider<RnsBackend> rnsBackendProvider,
      Provider<InterfaceRepository> interfaceRepositoryProvider,
      Provider<InterfaceConfigManager> interfaceConfigManagerProvider,
      Provider<ConfigApplyFlagManager> configApplyFlagManagerProvider,
      Provider<InterfaceTransportObserver> transportObserverProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    boolean[] $jacocoInit = RnsTransportRecoveryManager_FactoryProbes.get();
    this.rnsCoreProvider = rnsCoreProvider;
    this.rnsTransportAdminProvider = rnsTransportAdminProvider;
    this.rnsBackendProvider = rnsBackendProvider;
    this.interfaceRepositoryProvider = interfaceRepositoryProvider;
    this.interfaceConfigManagerProvider = interfaceConfigManagerProvider;
    this.configApplyFlagManagerProvider = configApplyFlagManagerProvider;
    this.transportObserverProvider = transportObserverProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    $jacocoInit[0] = true;

  }

  /**
   * Providers are called left to right as written; if one throws, the later ones are not called,
   * no manager is built, and slot 1 stays unset.
   */
  public RnsTransportRecoveryManager get_2() {
    boolean[] $jacocoInit = RnsTransportRecoveryManager_FactoryProbes.get();

    var temp = newInstance(this.rnsCoreProvider.get(), this.rnsTransportAdminProvider.get(),
        this.rnsBackendProvider.get(), this.interfaceRepositoryProvider.get(),
        this.interfaceConfigManagerProvider.get(), this.configApplyFlagManagerProvider.get(),
        this.transportObserverProvider.get(), this.applicationScopeProvider.get());
    $jacocoInit[1] = true;
    return temp;
  }

  /**
   * A new factory is made on every call; nothing is cached here.
   */
  public static RnsTransportRecoveryManager_Factory create(Provider<RnsCore> rnsCoreProvider,
      Provider<RnsTransportAdmin> rnsTransportAdminProvider,
      Provider<RnsBackend> rnsBackendProvider,
      Provider<InterfaceRepository> interfaceRepositoryProvider,
      Provider<InterfaceConfigManager> interfaceConfigManagerProvider,
      Provider<ConfigApplyFlagManager> configApplyFlagManagerProvider,
      Provider<InterfaceTransportObserver> transportObserverProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    boolean[] $jacocoInit = RnsTransportRecoveryManager_FactoryProbes.get();

    var temp = new RnsTransportRecoveryManager_Factory(rnsCoreProvider, rnsTransportAdminProvider,
        rnsBackendProvider, interfaceRepositoryProvider, interfaceConfigManagerProvider,
        configApplyFlagManagerProvider, transportObserverProvider, applicationScopeProvider);
    $jacocoInit[2] = true;
    return temp;
  }

  /**
   * Bypasses the providers, so callers must supply all eight objects themselves.
   */
  public static RnsTransportRecoveryManager newInstance(RnsCore rnsCore,
      RnsTransportAdmin rnsTransportAdmin, RnsBackend rnsBackend,
      InterfaceRepository interfaceRepository, InterfaceConfigManager interfaceConfigManager,
      ConfigApplyFlagManager configApplyFlagManager, InterfaceTransportObserver transportObserver,
      CoroutineScope applicationScope) {
    boolean[] $jacocoInit = RnsTransportRecoveryManager_FactoryProbes.get();

    var temp = new RnsTransportRecoveryManager(rnsCore, rnsTransportAdmin, rnsBackend, interfaceRepository, interfaceConfigManager, configApplyFlagManager, transportObserver, applicationScope);
    $jacocoInit[3] = true;
    return temp;
  }

  /**
   * The three arguments are unused; the probe count 5 matches slots 0 to 4 marked in this class.
   */
  public static boolean[] $jacocoInit(Object instance, String name, Class type) {
    return Offline.getProbes(3067994343312357018L,
        "network/columba/app/service/manager/RnsTransportRecoveryManager_Factory", 5);
  }
}
