/*
 * Registers ContactsViewModel with Hilt's ViewModel support through two Dagger modules nested in a
 * holder that cannot be instantiated. KeyModule adds an entry keyed by ContactsViewModel to the
 * HiltViewModelMap.KeySet map, which marks the view model as one Hilt can inject. BindsModule adds
 * the ContactsViewModel itself, typed as ViewModel, to the HiltViewModelMap map under the same
 * key. Both use LazyClassKey, so the key is the class name held as a string rather than a loaded
 * Class.
 */
package network.columba.app.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class ContactsViewModel_HiltModules {
  private ContactsViewModel_HiltModules() {
    boolean[] probes = (boolean[]) ContactsViewModel_HiltModules_ProbeHolder.get();
    probes[0] = true;
  }

  // Coverage probes of this class, fetched once through its probe holder.
  public static boolean[] $jacocoInit(Object target, String name, Class type) {
    return Offline.getProbes(5976929054407699292L, "network/columba/app/viewmodel/ContactsViewModel_HiltModules", 1);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
      boolean[] probes = (boolean[]) ContactsViewModel_HiltModules_KeyModule_ProbeHolder.get();
      probes[0] = true;
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(ContactsViewModel.class)
    public static boolean provide() {
      boolean[] probes = (boolean[]) ContactsViewModel_HiltModules_KeyModule_ProbeHolder.get();
      probes[1] = true;
      return true;
    }

    // Coverage probes of this class, fetched once through its probe holder.
    public static boolean[] $jacocoInit(Object target, String name, Class type) {
      return Offline.getProbes(1100501260555266866L,
          "network/columba/app/viewmodel/ContactsViewModel_HiltModules$KeyModule", 2);
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
      boolean[] probes = (boolean[]) ContactsViewModel_HiltModules_BindsModule_ProbeHolder.get();
      probes[0] = true;
    }

    // Coverage probes of this class, fetched once through its probe holder.
    public static boolean[] $jacocoInit(Object target, String name, Class type) {
      return Offline.getProbes(2081119958731081259L,
          "network/columba/app/viewmodel/ContactsViewModel_HiltModules$BindsModule", 1);
    }

    /**
     * Abstract with no body: Dagger reads the annotations and routes the ContactsViewModel it can
     * build into the map, so the only probe in this module belongs to its constructor.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(ContactsViewModel.class)
    public abstract ViewModel binds(ContactsViewModel vm);
  }
}
