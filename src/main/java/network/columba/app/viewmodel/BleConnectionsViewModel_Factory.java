/*
 * Builds BleConnectionsViewModel instances for Dagger. create wraps a provider of
 * BleStatusRepository in a new factory. Each get call asks that provider for a repository and
 * passes it to newInstance, which calls the view-model constructor. Nothing is cached here, so
 * every get yields a new view model.
 */
package network.columba.app.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import network.columba.app.data.repository.BleStatusRepository;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class BleConnectionsViewModel_Factory implements Factory<BleConnectionsViewModel> {
  private final Provider<BleStatusRepository> bleStatusRepositoryProvider;

  private BleConnectionsViewModel_Factory(Provider<BleStatusRepository> bleStatusRepositoryProvider
      ) {
    boolean[] probes = (boolean[]) BleConnectionsViewModel_FactoryProbes.get();
    this.bleStatusRepositoryProvider = bleStatusRepositoryProvider;
    probes[0] = true;
  }

  @Override
  public BleConnectionsViewModel get() {
    boolean[] probes = (boolean[]) BleConnectionsViewModel_FactoryProbes.get();
    // The provider is queried on every call, so whether view models share one repository depends
    // only on that provider's scope.
    BleConnectionsViewModel model = newInstance(bleStatusRepositoryProvider.get());
    probes[1] = true;
    return model;
  }

  public static BleConnectionsViewModel_Factory create(
      Provider<BleStatusRepository> bleStatusRepositoryProvider) {
    boolean[] probes = (boolean[]) BleConnectionsViewModel_FactoryProbes.get();
    BleConnectionsViewModel_Factory factory = new BleConnectionsViewModel_Factory(bleStatusRepositoryProvider);
    // The probe is set only after the constructor returns, so a constructor that throws leaves
    // index 2 unmarked.
    probes[2] = true;
    return factory;
  }

  public static BleConnectionsViewModel newInstance(BleStatusRepository bleStatusRepository) {
    boolean[] probes = (boolean[]) BleConnectionsViewModel_FactoryProbes.get();
    BleConnectionsViewModel model = new BleConnectionsViewModel(bleStatusRepository);
    // Each method marks its own probe index after its work is done: constructor 0, get 1, create
    // 2, newInstance 3.
    probes[3] = true;
    return model;
  }

  // Returns the JaCoCo probe array of this class.
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    return Offline.getProbes(5048069185207909297L, "network/columba/app/viewmodel/BleConnectionsViewModel_Factory",
        5);
  }
}
