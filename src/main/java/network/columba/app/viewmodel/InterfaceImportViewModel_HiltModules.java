/*
 * Registers InterfaceImportViewModel with Hilt's view model multibindings through two nested
 * Dagger modules. BindsModule puts the view model into the map annotated HiltViewModelMap under a
 * lazy class key. KeyModule adds the value true under the same key to the map annotated
 * HiltViewModelMap.KeySet. Neither the outer class nor the modules can be instantiated from
 * outside, and each keeps its own JaCoCo probe array.
 */
package network.columba.app.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class InterfaceImportViewModel_HiltModules {
  /**
   * Private, so the outer class only groups the two modules; this constructor owns the single
   * probe slot.
   */
  private InterfaceImportViewModel_HiltModules() {
    boolean[] $jacocoData = (boolean[]) InterfaceImportViewModel_HiltModulesProbes.get();
    $jacocoData[0]=true;
  }

  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    return Offline.getProbes(-7973292601664609113L,
        "network/columba/app/viewmodel/InterfaceImportViewModel_HiltModules", 1);
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
      boolean[] $jacocoData = (boolean[]) InterfaceImportViewModel_HiltModules_BindsModuleProbes.get();
      $jacocoData[0]=true;
    }

    public static boolean[] $jacocoInit(Object o, String s, Class c) {
      return Offline.getProbes(8752043523150794138L,
          "network/columba/app/viewmodel/InterfaceImportViewModel_HiltModules$BindsModule", 1);
    }

    /**
     * Exposes InterfaceImportViewModel as a ViewModel, keyed by its class, in the map annotated
     * HiltViewModelMap.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(InterfaceImportViewModel.class)
    public abstract ViewModel binds(InterfaceImportViewModel vm);
  }

  /**
   * Final with a private constructor, so it offers only its static provider.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
      boolean[] $jacocoData = (boolean[]) InterfaceImportViewModel_HiltModules_KeyModuleProbes.get();
      $jacocoData[0]=true;
    }

    /**
     * Always contributes true under the InterfaceImportViewModel class key; the probe slot is
     * marked in the same statement, just before the return.
     */
    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(InterfaceImportViewModel.class)
    public static boolean provide() {
      ((boolean[]) InterfaceImportViewModel_HiltModules_KeyModuleProbes.get())[1]=true;return true;
    }

    /**
     * Two slots: 0 for the private constructor and 1 for provide().
     */
    public static boolean[] $jacocoInit(Object o, String s, Class c) {
      return Offline.getProbes(4164149725477385518L,
          "network/columba/app/viewmodel/InterfaceImportViewModel_HiltModules$KeyModule", 2);
    }
  }
}
