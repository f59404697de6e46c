/*
 * Registers MessagingViewModel with Hilt's ViewModel lookup through two Dagger modules that share
 * one class key. BindsModule puts the MessagingViewModel into the ViewModel map, and KeyModule
 * puts a true value under the same key into the key-set map. Both use LazyClassKey, so the key is
 * the class name as a string, not a Class object. The outer class only nests the modules, and its
 * constructor is private.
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

public final class MessagingViewModel_HiltModules {
  private MessagingViewModel_HiltModules() {
    final boolean[] $jacocoInit = MessagingViewModel_HiltModulesProbes.get();
    $jacocoInit[0] = true;
  }

  public static boolean[] $jacocoInit(Object caller, String name, Class<?> type) {
    return Offline.getProbes(2983514800897108133L, "network/columba/app/viewmodel/MessagingViewModel_HiltModules", 1);
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
      final boolean[] $jacocoInit = MessagingViewModel_HiltModulesBindsModuleProbes.get();
      $jacocoInit[0] = true;
    }

    /**
     * Abstract, so no body runs; Dagger fills this map entry with a MessagingViewModel it builds,
     * exposed under the ViewModel type.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(MessagingViewModel.class)
    public abstract ViewModel binds(MessagingViewModel vm);

    public static boolean[] $jacocoInit(Object caller, String name, Class<?> type) {
      return Offline.getProbes(4810132509310152531L, "network/columba/app/viewmodel/MessagingViewModel_HiltModules$BindsModule", 1);
    }
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
      final boolean[] $jacocoInit = MessagingViewModel_HiltModulesKeyModuleProbes.get();
      $jacocoInit[0] = true;
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(MessagingViewModel.class)
    public static boolean provide() {
      final boolean[] $jacocoInit = MessagingViewModel_HiltModulesKeyModuleProbes.get();
      boolean provided = true;
      $jacocoInit[1] = true;
      return provided;
    }

    public static boolean[] $jacocoInit(Object caller, String name, Class<?> type) {
      return Offline.getProbes(-8509599787652552303L, "network/columba/app/viewmodel/MessagingViewModel_HiltModules$KeyModule", 2);
    }
  }
}
