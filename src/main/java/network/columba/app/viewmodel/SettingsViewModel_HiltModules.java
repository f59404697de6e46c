/*
 * Registers SettingsViewModel with Dagger's Hilt view model maps through two nested modules.
 * BindsModule binds the concrete model as a ViewModel entry in the map qualified by
 * HiltViewModelMap, and KeyModule puts a true value under the same SettingsViewModel class key in
 * the map qualified by HiltViewModelMap.KeySet. The outer class and each module keep their own
 * JaCoCo probe array, each fetched through its own Probes class, so slot numbers restart at 0 in
 * each.
 */
package network.columba.app.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class SettingsViewModel_HiltModules {
  /**
   * Private, and nothing here calls it, so the outer class serves only as a container for the two
   * modules.
   */
  private SettingsViewModel_HiltModules() {
    $jacocoInit()[0] = true;
  }

  private static boolean[] $jacocoInit() {
    return (boolean[]) SettingsViewModel_HiltModulesProbes.get();
  }

  public static boolean[] $jacocoInit(Object target, String name, Class type) {
    return Offline.getProbes(-3602902581867892829L, "network/columba/app/viewmodel/SettingsViewModel_HiltModules",
        1);
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[0] = true;
    }

    /**
     * Dagger supplies the body: the injected SettingsViewModel itself becomes the map value under
     * its class key.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(SettingsViewModel.class)
    public abstract ViewModel binds(SettingsViewModel vm);

    private static boolean[] $jacocoInit() {
      return (boolean[]) SettingsViewModel_HiltModulesBindsModuleProbes.get();
    }

    public static boolean[] $jacocoInit(Object target, String name, Class type) {
      return Offline.getProbes(5193814917288626382L,
          "network/columba/app/viewmodel/SettingsViewModel_HiltModules$BindsModule", 1);
    }
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[0] = true;
    }

    /**
     * Always returns true. The value only marks SettingsViewModel's key as present in the key set
     * map, and it sets probe slot 1.
     */
    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(SettingsViewModel.class)
    public static boolean provide() {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[1] = true;
      return true;
    }

    private static boolean[] $jacocoInit() {
      return (boolean[]) SettingsViewModel_HiltModulesKeyModuleProbes.get();
    }

    public static boolean[] $jacocoInit(Object target, String name, Class type) {
      return Offline.getProbes(4822589243640427512L,
          "network/columba/app/viewmodel/SettingsViewModel_HiltModules$KeyModule", 2);
    }
  }
}
