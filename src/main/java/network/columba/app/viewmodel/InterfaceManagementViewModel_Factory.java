/*
 * Builds InterfaceManagementViewModel instances from six dependency providers. create stores the
 * providers in a new factory. Each get or createModel call then asks every provider for a value
 * and hands the six results, in constructor order, to newInstance, which calls the view model
 * constructor. newInstance can also be called directly when the dependencies are already at hand.
 * Each method sets its own slot, 0 to 4, in the probe array shared through
 * InterfaceManagementViewModel_Factory_Probes.
 */
package network.columba.app.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import network.columba.app.data.repository.BleStatusRepository;
import network.columba.app.repository.InterfaceRepository;
import network.columba.app.rns.api.RnsBackend;
import network.columba.app.rns.api.RnsTransportAdmin;
import network.columba.app.service.InterfaceConfigManager;
import network.columba.app.service.manager.InterfaceTransportObserver;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class InterfaceManagementViewModel_Factory implements Factory {
  /**
   * The six provider fields are set once in the constructor, and their order matches the view
   * model constructor's parameter order.
   */
  private final Provider<InterfaceRepository> interfaceRepositoryProvider;

  private final Provider<InterfaceConfigManager> configManagerProvider;

  private final Provider<BleStatusRepository> bleStatusRepositoryProvider;

  private final Provider<RnsTransportAdmin> transportAdminProvider;

  private final Provider<InterfaceTransportObserver> transportObserverProvider;

  private final Provider<RnsBackend> rnsBackendProvider;

    /**
     * Implements the Factory contract by delegating to createModel, so each call builds a new view
     * model and returns it typed as Object.
     */
    @Override
    public java.lang.Object get() {
        boolean[] probes = (boolean[]) InterfaceManagementViewModel_Factory_Probes.get();
        InterfaceManagementViewModel objCreateModel = createModel();
        probes[4] = true;
        return objCreateModel;
    }

    /**
     * The constructor is private, so instances come only from create. Providers are stored as
     * given without null checks, and a null provider fails later, when createModel calls get on
     * it.
     */
    private InterfaceManagementViewModel_Factory(Provider<InterfaceRepository> interfaceRepositoryProvider,
      Provider<InterfaceConfigManager> configManagerProvider,
      Provider<BleStatusRepository> bleStatusRepositoryProvider,
      Provider<RnsTransportAdmin> transportAdminProvider,
      Provider<InterfaceTransportObserver> transportObserverProvider,
      Provider<RnsBackend> rnsBackendProvider) {
        boolean[] probes = (boolean[]) InterfaceManagementViewModel_Factory_Probes.get();
        this.interfaceRepositoryProvider = interfaceRepositoryProvider;
        this.configManagerProvider = configManagerProvider;
        this.bleStatusRepositoryProvider = bleStatusRepositoryProvider;
        this.transportAdminProvider = transportAdminProvider;
        this.transportObserverProvider = transportObserverProvider;
        this.rnsBackendProvider = rnsBackendProvider;
        probes[0] = true;
    }

    public InterfaceManagementViewModel createModel() {
        boolean[] probes = (boolean[]) InterfaceManagementViewModel_Factory_Probes.get();
        // Every provider is queried on each call, so whether dependencies are shared or fresh
        // depends on the providers, not on this factory.
        InterfaceManagementViewModel interfaceManagementViewModelNewInstance = newInstance(interfaceRepositoryProvider.get(), configManagerProvider.get(), bleStatusRepositoryProvider.get(), transportAdminProvider.get(), transportObserverProvider.get(), rnsBackendProvider.get());
        probes[1] = true;
        return interfaceManagementViewModelNewInstance;
    }

  /**
   * Returns a new factory on every call. Nothing is cached here, unlike the key-module factory,
   * which hands out one shared instance.
   */
  public static InterfaceManagementViewModel_Factory create(
      Provider<InterfaceRepository> interfaceRepositoryProvider,
      Provider<InterfaceConfigManager> configManagerProvider,
      Provider<BleStatusRepository> bleStatusRepositoryProvider,
      Provider<RnsTransportAdmin> transportAdminProvider,
      Provider<InterfaceTransportObserver> transportObserverProvider,
      Provider<RnsBackend> rnsBackendProvider) {
        boolean[] probes = (boolean[]) InterfaceManagementViewModel_Factory_Probes.get();
        InterfaceManagementViewModel_Factory interfaceManagementViewModel_Factory = new InterfaceManagementViewModel_Factory(interfaceRepositoryProvider, configManagerProvider, bleStatusRepositoryProvider, transportAdminProvider, transportObserverProvider, rnsBackendProvider);
        probes[2] = true;
        return interfaceManagementViewModel_Factory;
    }

  /**
   * Passes the arguments unchanged to the InterfaceManagementViewModel constructor, so any
   * validation is left to that constructor.
   */
  public static InterfaceManagementViewModel newInstance(InterfaceRepository interfaceRepository,
      InterfaceConfigManager configManager, BleStatusRepository bleStatusRepository,
      RnsTransportAdmin transportAdmin, InterfaceTransportObserver transportObserver,
      RnsBackend rnsBackend) {
        boolean[] probes = (boolean[]) InterfaceManagementViewModel_Factory_Probes.get();
        InterfaceManagementViewModel interfaceManagementViewModel = new InterfaceManagementViewModel(interfaceRepository, configManager, bleStatusRepository, transportAdmin, transportObserver, rnsBackend);
        probes[3] = true;
        return interfaceManagementViewModel;
    }

    /**
     * Fetches the five-slot probe array: constructor 0, createModel 1, create 2, newInstance 3,
     * get 4.
     */
    public static boolean[] $jacocoInit(java.lang.Object obj, java.lang.String str, java.lang.Class cls) {
        return Offline.getProbes(458299414566987548L, "network/columba/app/viewmodel/InterfaceManagementViewModel_Factory", 5);
    }
}
