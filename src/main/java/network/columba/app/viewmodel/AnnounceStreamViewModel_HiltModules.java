package network.columba.app.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/** Registers AnnounceStreamViewModel under its class key: BindsModule in ViewModelC, KeyModule in ActivityRetainedC. */
public final class AnnounceStreamViewModel_HiltModules {
  private AnnounceStreamViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(AnnounceStreamViewModel.class)
    public abstract ViewModel binds(AnnounceStreamViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(AnnounceStreamViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
