/*
 * Registers NewCallPickerViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule adds the injected view model to the HiltViewModelMap under a lazy class key.
 * KeyModule puts a true entry under the same key into the key set, which marks the class as
 * injectable. Each constructor and provider sets a JaCoCo probe in an array taken from a companion
 * Probes holder, and that holder fetches the array once through the matching $jacocoInit.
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

public final class NewCallPickerViewModel_HiltModules {
  /**
   * Private, and nothing in the class calls it, so the outer class is never instantiated; it only
   * groups the two nested modules.
   */
  private NewCallPickerViewModel_HiltModules() {
    boolean[] probes = (boolean[]) NewCallPickerViewModel_HiltModulesProbes.get();
    probes[0] = true;
  }

  /**
   * Supplies this class's one-slot probe array from the JaCoCo runtime, keyed by the class id and
   * internal name; NewCallPickerViewModel_HiltModulesProbes calls it once and caches the result.
   */
  public static boolean[] $jacocoInit(Object owner, String name, Class<?> type) {
    return Offline.getProbes(-9074396396527766584L,
        "network/columba/app/viewmodel/NewCallPickerViewModel_HiltModules", 1);
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
      boolean[] probes = (boolean[]) NewCallPickerViewModel_HiltModulesBindsModuleProbes.get();
      probes[0] = true;
    }

    public static boolean[] $jacocoInit(Object owner, String name, Class<?> type) {
      return Offline.getProbes(5367199915570638405L,
          "network/columba/app/viewmodel/NewCallPickerViewModel_HiltModules$BindsModule", 1);
    }

    @LazyClassKey(NewCallPickerViewModel.class)
    @IntoMap
    @Binds
    @HiltViewModelMap
    public abstract ViewModel binds(NewCallPickerViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
      boolean[] probes = (boolean[]) NewCallPickerViewModel_HiltModulesKeyModuleProbes.get();
      probes[0] = true;
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(NewCallPickerViewModel.class)
    public static boolean provide() {
      boolean[] probes = (boolean[]) NewCallPickerViewModel_HiltModulesKeyModuleProbes.get();
      // Slot 1 records that provide ran; slot 0 belongs to the constructor.
      probes[1] = true;
      // The Boolean value carries no information; the presence of the key in the key-set map is
      // what counts.
      return true;
    }

    public static boolean[] $jacocoInit(Object owner, String name, Class<?> type) {
      return Offline.getProbes(-7111606841758752766L,
          "network/columba/app/viewmodel/NewCallPickerViewModel_HiltModules$KeyModule", 2);
    }
  }
}
