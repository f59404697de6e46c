/*
 * Registers MessageDetailViewModel in Hilt's view-model maps through two Dagger modules, and
 * records JaCoCo coverage for each constructor and method that runs. BindsModule declares that the
 * view model serves as a ViewModel entry keyed lazily by its class. KeyModule adds a true flag to
 * the key set under the same class key. Every probe array comes from a matching holder class,
 * which calls the $jacocoInit method of its class once and then caches the result.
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

public final class MessageDetailViewModel_HiltModules {
  private MessageDetailViewModel_HiltModules() {
    boolean[] $jacocoInit = (boolean[]) MessageDetailViewModel_HiltModules_ProbeHolder.get();
    $jacocoInit[0] = true;
  }

  /**
   * Asks the JaCoCo offline runtime for this class's probe array. The last argument, 1, is the
   * array length, which fits the single index 0 set in the constructor. The three parameters are
   * never read.
   */
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    return Offline.getProbes(9130141444527587842L, "network/columba/app/viewmodel/MessageDetailViewModel_HiltModules", 1);
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
      boolean[] $jacocoInit = (boolean[]) MessageDetailViewModel_HiltModules_BindsModule_ProbeHolder.get();
      $jacocoInit[0] = true;
    }

    public static boolean[] $jacocoInit(Object o, String s, Class c) {
      return Offline.getProbes(-5524682975392470505L, "network/columba/app/viewmodel/MessageDetailViewModel_HiltModules$BindsModule", 1);
    }

    /**
     * Dagger supplies the instance. This abstract method only declares that a
     * MessageDetailViewModel fills the ViewModel map entry whose key is its class.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(MessageDetailViewModel.class)
    public abstract ViewModel binds(MessageDetailViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
      boolean[] $jacocoInit = (boolean[]) MessageDetailViewModel_HiltModules_KeyModule_ProbeHolder.get();
      $jacocoInit[0] = true;
    }

    public static boolean[] $jacocoInit(Object o, String s, Class c) {
      // Length 2 covers index 0 for the constructor and index 1 for provide.
      return Offline.getProbes(1103948692955899387L, "network/columba/app/viewmodel/MessageDetailViewModel_HiltModules$KeyModule", 2);
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(MessageDetailViewModel.class)
    public static boolean provide() {
      ((boolean[]) MessageDetailViewModel_HiltModules_KeyModule_ProbeHolder.get())[1] = true;
      // The value is the constant true, so the entry carries no data beyond its key.
      return true;
    }
  }
}
