/*
 * Hilt modules that register ThemeManagementViewModel for view-model injection. BindsModule places
 * the concrete class into the HiltViewModelMap under a lazy class key. KeyModule contributes a
 * true entry under the same key to the key set. The outer class and both modules have private
 * constructors, so they are used only through static members or by Dagger. Each class fetches its
 * probes from its own holder.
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

public final class ThemeManagementViewModel_HiltModules {
  private ThemeManagementViewModel_HiltModules() {
    ((boolean[]) ThemeManagementViewModel_HiltModulesProbes.get())[0] = true;
  }

  // Fetches the JaCoCo coverage probes for this class.
  public static boolean[] $jacocoInit(Object owner, String fieldName, Class type) {
    // Asks for one probe, which is set by the private constructor.
    return Offline.getProbes(-8788768824096676996L,
        "network/columba/app/viewmodel/ThemeManagementViewModel_HiltModules", 1);
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
      ((boolean[]) ThemeManagementViewModel_HiltModules_BindsModuleProbes.get())[0] = true;
    }

    public static boolean[] $jacocoInit(Object owner, String fieldName, Class type) {
      return Offline.getProbes(5416914379608570986L,
          "network/columba/app/viewmodel/ThemeManagementViewModel_HiltModules$BindsModule", 1);
    }

    /**
     * An abstract binding: Dagger supplies the view model as a ViewModel map entry without ever
     * calling this method.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(ThemeManagementViewModel.class)
    public abstract ViewModel binds(ThemeManagementViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
      ((boolean[]) ThemeManagementViewModel_HiltModules_KeyModuleProbes.get())[0] = true;
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(ThemeManagementViewModel.class)
    public static boolean provide() {
      ((boolean[]) ThemeManagementViewModel_HiltModules_KeyModuleProbes.get())[1] = true;
      // The value carries no data; only the key's presence in the key set matters.
      return true;
    }

    public static boolean[] $jacocoInit(Object owner, String fieldName, Class type) {
      // Asks for two probes: constructor 0 and provide 1.
      return Offline.getProbes(-113753045461398671L,
          "network/columba/app/viewmodel/ThemeManagementViewModel_HiltModules$KeyModule", 2);
    }
  }
}
