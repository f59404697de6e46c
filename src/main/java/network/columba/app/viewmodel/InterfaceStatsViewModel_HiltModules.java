/*
 * Registers InterfaceStatsViewModel in Hilt's view-model map. BindsModule maps the class key to
 * the injected instance, and KeyModule adds the same lazy class key to the key set.
 */
package network.columba.app.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InterfaceStatsViewModel_HiltModules {
  private InterfaceStatsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(InterfaceStatsViewModel.class)
    public abstract ViewModel binds(InterfaceStatsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(InterfaceStatsViewModel.class)
    public static boolean provide() {
      // Only the key's presence in the set matters here; the value is always true.
      return true;
    }
  }
}
