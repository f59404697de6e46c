/*
 * Declares two Dagger modules that register AttachmentViewModel with Hilt's view-model map.
 * BindsModule binds the view model as a ViewModel entry in a map keyed lazily by its class.
 * KeyModule contributes true under the same key into the key set. The outer class only groups the
 * two modules, and its private constructor prevents instantiation from outside.
 */
package network.columba.app.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class AttachmentViewModel_HiltModules {
  private AttachmentViewModel_HiltModules() {
    boolean[] $jacocoData = (boolean[]) AttachmentViewModel_HiltModules_ProbeCache.get();
    $jacocoData[0] = true;
  }

  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    return Offline.getProbes(-6403763822618585522L, "network/columba/app/viewmodel/AttachmentViewModel_HiltModules",
        1);
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
      boolean[] $jacocoData = (boolean[]) AttachmentViewModel_HiltModules_BindsModule_ProbeCache.get();
      $jacocoData[0] = true;
    }

    public static boolean[] $jacocoInit(Object o, String s, Class c) {
      return Offline.getProbes(5424290913937377172L,
          "network/columba/app/viewmodel/AttachmentViewModel_HiltModules$BindsModule", 1);
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(AttachmentViewModel.class)
    public abstract ViewModel binds(AttachmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
      boolean[] $jacocoData = (boolean[]) AttachmentViewModel_HiltModules_KeyModule_ProbeCache.get();
      $jacocoData[0] = true;
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(AttachmentViewModel.class)
    public static boolean provide() {
      ((boolean[]) AttachmentViewModel_HiltModules_KeyModule_ProbeCache.get())[1] = true;
      // For the key set only the entry's key matters; the constant true marks that the key is
      // present.
      return true;
    }

    public static boolean[] $jacocoInit(Object o, String s, Class c) {
      return Offline.getProbes(-4327258722328730284L,
          "network/columba/app/viewmodel/AttachmentViewModel_HiltModules$KeyModule", 2);
    }
  }
}
