/*
 * Registers BleConnectionsViewModel with Hilt through two Dagger modules. BindsModule binds the
 * view model as a ViewModel into the @HiltViewModelMap map, keyed lazily by its class. KeyModule
 * puts true under the same lazy class key into the @HiltViewModelMap.KeySet map, so the class
 * appears in that key set. Neither the outer class nor the modules can be constructed from
 * outside.
 */
package network.columba.app.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class BleConnectionsViewModel_HiltModules {
  private BleConnectionsViewModel_HiltModules() {
    boolean[] probes = (boolean[]) BleConnectionsViewModel_HiltModulesProbes.get();
    probes[0] = true;
  }

  // Returns the JaCoCo probe array of this class.
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    // One probe slot, marked by the private constructor.
    return Offline.getProbes(-4562625594208017728L,
        "network/columba/app/viewmodel/BleConnectionsViewModel_HiltModules", 1);
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
      boolean[] probes = (boolean[]) BleConnectionsViewModel_HiltModules_BindsModuleProbes.get();
      probes[0] = true;
    }

    // Returns the JaCoCo probe array of this class.
    public static boolean[] $jacocoInit(Object o, String s, Class c) {
      return Offline.getProbes(6473045512105680828L,
          "network/columba/app/viewmodel/BleConnectionsViewModel_HiltModules$BindsModule", 1);
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(BleConnectionsViewModel.class)
    public abstract ViewModel binds(BleConnectionsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
      boolean[] probes = (boolean[]) BleConnectionsViewModel_HiltModules_KeyModuleProbes.get();
      probes[0] = true;
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(BleConnectionsViewModel.class)
    public static boolean provide() {
      boolean[] probes = (boolean[]) BleConnectionsViewModel_HiltModules_KeyModuleProbes.get();
      probes[1] = true;
      return true;
    }

    // Returns the JaCoCo probe array of this class.
    public static boolean[] $jacocoInit(Object o, String s, Class c) {
      return Offline.getProbes(960005482909157592L,
          "network/columba/app/viewmodel/BleConnectionsViewModel_HiltModules$KeyModule", 2);
    }
  }
}
