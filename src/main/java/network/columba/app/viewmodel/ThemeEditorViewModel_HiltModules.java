/*
 * Declares two Dagger modules that register ThemeEditorViewModel with Hilt's view model maps.
 * BindsModule adds the view model as a ViewModel entry in the map qualified by @HiltViewModelMap,
 * and KeyModule adds a true entry to the key-set map, both keyed lazily by the view model class.
 * The outer class only groups them and cannot be instantiated from outside; each of the three
 * classes records its own probes.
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

public final class ThemeEditorViewModel_HiltModules {
  /**
   * Private so the grouping class is never instantiated by callers.
   */
  private ThemeEditorViewModel_HiltModules() {
    boolean[] probes = (boolean[]) ThemeEditorViewModel_HiltModulesProbes.get();
    probes[0] = true;
  }

  public static boolean[] $jacocoInit(Object lookup, String name, Class type) {
    return Offline.getProbes(-6820375755556705815L,
        "network/columba/app/viewmodel/ThemeEditorViewModel_HiltModules", 1);
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
      boolean[] probes = (boolean[]) ThemeEditorViewModel_HiltModules_BindsModuleProbes.get();
      probes[0] = true;
    }

    public static boolean[] $jacocoInit(Object lookup, String name, Class type) {
      return Offline.getProbes(-4582974740740224526L,
          "network/columba/app/viewmodel/ThemeEditorViewModel_HiltModules$BindsModule", 1);
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(ThemeEditorViewModel.class)
    public abstract ViewModel binds(ThemeEditorViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
      boolean[] probes = (boolean[]) ThemeEditorViewModel_HiltModules_KeyModuleProbes.get();
      probes[0] = true;
    }

    /**
     * The returned value is always true; the entry's presence under the view model's class key is
     * what the key set records.
     */
    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(ThemeEditorViewModel.class)
    public static boolean provide() {
      boolean[] probes = (boolean[]) ThemeEditorViewModel_HiltModules_KeyModuleProbes.get();
      probes[1] = true;
      return true;
    }

    public static boolean[] $jacocoInit(Object lookup, String name, Class type) {
      return Offline.getProbes(-4666619323211122227L,
          "network/columba/app/viewmodel/ThemeEditorViewModel_HiltModules$KeyModule", 2);
    }
  }
}
